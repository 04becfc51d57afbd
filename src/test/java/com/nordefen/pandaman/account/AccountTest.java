package com.nordefen.pandaman.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nordefen.pandaman.AppTestBase;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.session.LoginStore;
import com.nordefen.pandaman.util.AppNavigator;
import com.nordefen.pandaman.util.LocalDataUtil;
import com.nordefen.pandaman.view.mine.activity.LoginActivity;
import com.nordefen.pandaman.view.mine.activity.LoginType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs G1–G13: the 我的 tab, the login gates and the account screens, against the backend stand-in. */
public class AccountTest extends AppTestBase {
    private static final String PHONE = "13800000002", PWD = "abc12345";

    /** The login chooser, as the 我的 tab opens it without a login. */
    private LoginType loginType() {
        Application app = RuntimeEnvironment.getApplication();
        AppNavigator.INSTANCE.toLogin(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return launch(LoginType.class, intent);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void passwordLoginStoresSessionAndOpensMain() {
        LoginActivity login = next(click(loginType(), R.id.tvLoginPwd), LoginActivity.class);
        assertEquals("密码", ((TextView) login.findViewById(R.id.tv_yzm)).getText().toString());
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_pwd, PWD);
        click(login.findViewById(R.id.tv_login));
        waitFor("login", () -> login.isFinishing());
        assertEquals("com.nordefen.pandaman.view.MainActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(LoginStore.getInstance().isLoggedIn());
        assertEquals(PHONE, LocalDataUtil.getInstance().getLoginTel());
        assertFalse(LoginStore.getInstance().getInvisiteCode().isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndInvalidPhoneTheCheck() {
        LoginActivity login = next(click(loginType(), R.id.tvLoginPwd), LoginActivity.class);
        type(login, R.id.edit_phone, "1380000000");
        type(login, R.id.edit_pwd, PWD);
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入正确手机号", toast());
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_pwd, "wrong123");
        click(login.findViewById(R.id.tv_login));
        waitFor("the reply", () -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(LoginStore.getInstance().isLoggedIn());
    }

    @Test
    public void smsLoginWithCountdown() {
        LoginActivity login = next(click(loginType(), R.id.tvLoginByTel), LoginActivity.class);
        TextView getCode = login.findViewById(R.id.tv_get_code);
        assertEquals("获取验证码", getCode.getText().toString());
        type(login, R.id.edit_phone, PHONE);
        click(getCode);
        waitFor("the code", () -> !getCode.isEnabled());
        assertEquals("发送短信成功", toast());
        String before = getCode.getText().toString();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(before.equals(getCode.getText().toString()));
        type(login, R.id.edit_pwd, backend.lastSmsCode(PHONE));
        click(login.findViewById(R.id.tv_login));
        waitFor("login", () -> login.isFinishing());
        assertTrue(LoginStore.getInstance().isLoggedIn());
    }

    private static Activity click(Activity a, int id) {
        click(a.findViewById(id));
        return a;
    }
}
