/*
 * Drives the account flows end to end, starting from the launcher. Each test reaches its screen
 * through real clicks, follows each started activity with next(), types into fields, and waits on
 * toasts, login state or finishing activities while replies come from the test backend. SMS codes
 * are read back with backend.lastSmsCode, and image picks are answered with a freshly written PNG.
 * The private helpers return the activity they act on, so steps chain as next(click(screen, id),
 * Type.class). Every test starts from a fresh backend and an empty session, so password changes in
 * one test don't leak into another.
 */
package com.nordefen.pandaman.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nordefen.pandaman.AppTestBase;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.session.LoginStore;
import com.nordefen.pandaman.util.LocalDataUtil;
import com.nordefen.pandaman.view.MainActivity;
import com.nordefen.pandaman.view.mine.activity.AppSet;
import com.nordefen.pandaman.view.mine.activity.ChangePwd;
import com.nordefen.pandaman.view.mine.activity.EditUserData;
import com.nordefen.pandaman.view.mine.activity.ForgotPwdStep1;
import com.nordefen.pandaman.view.mine.activity.LoginActivity;
import com.nordefen.pandaman.view.mine.activity.LoginType;
import com.nordefen.pandaman.view.mine.activity.NameAuth;
import com.nordefen.pandaman.view.mine.activity.RegisterActivity;
import com.nordefen.pandaman.view.mine.fragment.MineFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Jobs G1–G13: the 我的 tab, the login gates and the account screens, from the app's start. */
public class AccountTest extends AppTestBase {
    /**
     * An account the backend data file holds with this password; tests that change it rely on the
     * per-test fresh backend to restore it.
     */
    private static final String PHONE = "13800000002", PWD = "abc12345";

    /** Starts the app from its launcher and picks the 我的 tab. */
    private static MainActivity mineTab() {
        MainActivity main = startApp();
        // Position 4 of layout_tab is the 我的 tab; without a session, selecting it starts
        // LoginType, which loginType() then follows.
        selectTab(main, 4);
        return main;
    }

    /** 我的 without a login opens the login chooser. */
    private static LoginType loginType() {
        return next(mineTab(), LoginType.class);
    }

    /** 我的 of a logged-in user, once the user centre has answered. */
    private MainActivity mine(String phone) {
        // The session is stored before the app starts, so the 我的 tab loads the user centre instead
        // of starting the login chooser.
        loginAs(phone, PWD);
        MainActivity main = mineTab();
        // tvTel showing the phone number is the sign that the user centre reply has reached the
        // screen.
        waitFor("the user centre", () -> phone.equals(text(main, R.id.tvTel)));
        return main;
    }

    /** The 我的 fragment's views (the home tab has ids of the same names). */
    private static View mineView(MainActivity main) {
        // The fragment is found by type because the activity-wide findViewById could return the
        // home tab's view with the same id.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        throw new AssertionError("no 我的 fragment");
    }

    private static LoginActivity passwordLogin(LoginType chooser, String phone, String pwd) {
        // The tvLoginPwd entry opens LoginActivity in password mode; the form is then filled and
        // submitted without waiting, so callers wait on the outcome they expect.
        LoginActivity login = next(click(chooser, R.id.tvLoginPwd), LoginActivity.class);
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_pwd, pwd);
        click(login, R.id.tv_login);
        return login;
    }

    /**
     * Returns the activity so a click can feed straight into next() or started().
     */
    private static Activity click(Activity a, int id) {
        click(a.findViewById(id));
        return a;
    }

    /**
     * setText fills the field directly, so no key events or input method are involved.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so repeated calls see successive
        // starts; the short name is relative to the package, e.g. ".view.MainActivity".
        return shadowOf(from).getNextStartedActivity().getComponent().getShortClassName();
    }

    /** Answers the image pick the screen started with a picture file. */
    private static void pickImage(Activity a) throws Exception {
        // nanoTime keeps file names apart when one test picks several images, as the two ID slots
        // do.
        File f = new File(a.getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A real PNG is written so that whatever decodes the returned Uri gets a valid image.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pending start must be a content pick; receiveResult then delivers the file Uri to
        // onActivityResult with that request's code.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    private static void grantStorage() {
        // Both storage permissions are granted up front so the pick starts without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void passwordLoginStoresSessionAndOpensMain() {
        LoginActivity login = passwordLogin(loginType(), PHONE, PWD);
        waitFor("login", login::isFinishing);
        assertEquals(".view.MainActivity", started(login));
        assertTrue(LoginStore.getInstance().isLoggedIn());
        assertEquals(PHONE, LocalDataUtil.getInstance().getLoginTel());
        // A non-empty invite code shows the login reply's user info was stored, not just the login
        // flag.
        assertFalse(LoginStore.getInstance().getInvisiteCode().isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndInvalidPhoneTheCheck() {
        // An empty phone fails the screen's own check before any request is sent.
        LoginActivity login = passwordLogin(loginType(), "", PWD);
        assertEquals("请输入正确手机号", toast());
        // Clearing the toasts makes the next assertion see a new toast rather than the previous
        // one.
        ShadowToast.reset();
        // Ten digits also fail the local check.
        type(login, R.id.edit_phone, "1380000000");
        click(login, R.id.tv_login);
        assertEquals("请输入正确手机号", toast());
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_pwd, "wrong123");
        click(login, R.id.tv_login);
        // A wrong password passes the local checks, so the toast comes from the server's reply,
        // which arrives asynchronously.
        waitFor("the reply", () -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(LoginStore.getInstance().isLoggedIn());
    }

    @Test
    public void smsLoginWithCountdown() {
        // The SMS entry opens the same LoginActivity, with edit_pwd taking the code.
        LoginActivity login = next(click(loginType(), R.id.tvLoginByTel), LoginActivity.class);
        TextView getCode = login.findViewById(R.id.tv_get_code);
        assertEquals("获取验证码", getCode.getText().toString());
        click(getCode);
        assertEquals("请输入正确手机号", toast());
        type(login, R.id.edit_phone, PHONE);
        click(getCode);
        // The button is disabled once the send succeeds and the countdown begins.
        waitFor("the code", () -> !getCode.isEnabled());
        assertEquals("发送短信成功", toast());
        String before = getCode.getText().toString();
        // Advancing the main looper's clock by two seconds must change the countdown text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(before, getCode.getText().toString());
        // The code the backend generated for this phone is typed in as the password.
        type(login, R.id.edit_pwd, backend.lastSmsCode(PHONE));
        click(login, R.id.tv_login);
        waitFor("login", login::isFinishing);
        assertEquals(".view.MainActivity", started(login));
        assertTrue(LoginStore.getInstance().isLoggedIn());
    }

    @Test
    public void registerThenMineShowsTheNewUser() {
        RegisterActivity reg = next(click(loginType(), R.id.tvRegister), RegisterActivity.class);
        ImageView picture = reg.findViewById(R.id.imgPic);
        click(picture);
        // The picture code is loaded on click and shown asynchronously.
        waitFor("the picture code", () -> picture.getDrawable() != null);
        String phone = "13900000009";
        type(reg, R.id.edit_nick_name, "新韭菜");
        type(reg, R.id.edit_phone, phone);
        click(reg, R.id.tv_get_code);
        waitFor("the code", () -> !reg.findViewById(R.id.tv_get_code).isEnabled());
        type(reg, R.id.edit_code, backend.lastSmsCode(phone));
        type(reg, R.id.edit_check_code, "1234");
        type(reg, R.id.edit_pwd, "pass1234");
        // The mismatched repeat password is entered first to trigger the local check before the
        // real submit.
        type(reg, R.id.edit_re_pwd, "pass4321");
        type(reg, R.id.edit_visit_code, "LJC888");
        click(reg, R.id.tv_register);
        assertEquals("两次输入的密码不一致", toast());
        type(reg, R.id.edit_re_pwd, "pass1234");
        click(reg, R.id.tv_register);
        waitFor("register", () -> "注册成功".equals(toast()));
        assertEquals(".view.MainActivity", started(reg));
        // The app is started again; the new phone in the user centre shows that registering left a
        // session behind.
        MainActivity main = mineTab();
        waitFor("the user centre", () -> phone.equals(text(main, R.id.tvTel)));
        assertEquals("新韭菜", text(main, R.id.tvName));
    }

    @Test
    public void forgotPasswordResetsItAndLogsInWithTheNewOne() {
        LoginActivity login = next(click(loginType(), R.id.tvLoginPwd), LoginActivity.class);
        // tv_get_code on the password screen opens the forgotten-password flow.
        ForgotPwdStep1 step1 = next(click(login, R.id.tv_get_code), ForgotPwdStep1.class);
        click(step1, R.id.tvNext);
        assertEquals("请输入电话号码", toast());
        type(step1, R.id.edtTel, PHONE);
        click(step1, R.id.tvGetCode);
        waitFor("the code", () -> !step1.findViewById(R.id.tvGetCode).isEnabled());
        type(step1, R.id.edtCode, backend.lastSmsCode(PHONE));
        ChangePwd reset = next(click(step1, R.id.tvNext), ChangePwd.class);
        // In reset mode the old-password row is hidden, so only the new password is asked.
        assertEquals(View.GONE, reset.findViewById(R.id.llOld).getVisibility());
        type(reset, R.id.edtNewPwd, "newpass99");
        type(reset, R.id.edtRePwd, "newpass99");
        click(reset, R.id.tvPost);
        waitFor("the reset", () -> "修改成功".equals(toast()));
        // After a successful reset the screen starts the login chooser, where the new password is
        // tried.
        LoginActivity again = passwordLogin(next(reset, LoginType.class), PHONE, "newpass99");
        waitFor("login", again::isFinishing);
        assertTrue(LoginStore.getInstance().isLoggedIn());
    }

    @Test
    public void mineShowsUserCentreAndMenusOpenTheirScreens() {
        // A second account whose user centre carries the counts checked below.
        MainActivity main = mine("13800000001");
        assertEquals("老韭菜", text(main, R.id.tvName));
        assertEquals("2", text(main, R.id.tvInviteNum));
        assertEquals("1", text(main, R.id.tvTrueNameNum));
        // menuSm is hidden for this account, while the PHONE account shows it until its ID upload
        // goes through.
        assertEquals(View.GONE, main.findViewById(R.id.menuSm).getVisibility());
        // menus[i] must start screens[i]; started() consumes each intent, so every pass checks
        // only its own click.
        int[] menus = {R.id.imgSet, R.id.menuBag, R.id.menuTeam, R.id.menuInvite, R.id.menuVip, R.id.menuRelease,
                R.id.menuExchange, R.id.menuHelp, R.id.menuKf, R.id.menuCooperate, R.id.menuChangeLoginPwd};
        String[] screens = {".view.mine.activity.AppSet", ".view.mine.activity.MyWallet",
                ".view.home.activity.InvisitRewardActivity", ".view.home.activity.ExtensionPosterActivity",
                ".view.gold.activity.BecomeVip", ".view.home.activity.UserDetail", ".view.mine.activity.MyExchange",
                ".view.mine.activity.HelpListActivity", ".view.mine.activity.AboutUsActivity",
                ".view.home.activity.CreateAdActivity", ".view.mine.activity.ChangePwd"};
        for (int i = 0; i < menus.length; i++) {
            click(main, menus[i]);
            assertEquals(screens[i], started(main));
        }
    }

    @Test
    public void logoutAfterConfirmClearsLoginAndOpensLogin() {
        MainActivity main = mine(PHONE);
        click(main, R.id.tvLoginOut);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // txt_center is the confirm button of the popup that the logout click opens.
        click(popup.findViewById(R.id.txt_center));
        waitFor("logout", () -> !LoginStore.getInstance().isLoggedIn());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginType.class.getName(), intent.getComponent().getClassName());
        // CLEAR_TASK means the login chooser replaces the whole back stack.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void changedLoginPasswordTakesEffect() {
        // Changing the login password ends the session, so the screen goes on to the chooser.
        ChangePwd change = next(click(mine(PHONE), R.id.menuChangeLoginPwd), ChangePwd.class);
        type(change, R.id.edtPwd, PWD);
        type(change, R.id.edtNewPwd, "newpass88");
        type(change, R.id.edtRePwd, "newpass88");
        click(change, R.id.tvPost);
        waitFor("the change", () -> !LoginStore.getInstance().isLoggedIn());
        LoginType chooser = next(change, LoginType.class);
        // On the same login screen, the old password is refused first and the new one is then
        // accepted.
        LoginActivity old = passwordLogin(chooser, PHONE, PWD);
        waitFor("the refusal", () -> "用户名或密码错误".equals(toast()));
        type(old, R.id.edit_pwd, "newpass88");
        click(old, R.id.tv_login);
        waitFor("login", old::isFinishing);
        assertTrue(LoginStore.getInstance().isLoggedIn());
    }

    @Test
    public void payPasswordChangeTakesEffect() {
        MainActivity main = mine(PHONE);
        // The first pass changes the pay password from 123456 to 654321; the second sends 123456
        // again as the old one, which the backend now refuses.
        for (String answer : new String[] {"修改成功", "原交易密码错误"}) {
            ChangePwd change = next(click(main, R.id.menuChangePayPwd), ChangePwd.class);
            type(change, R.id.edtPwd, "123456");
            type(change, R.id.edtNewPwd, "654321");
            type(change, R.id.edtRePwd, "654321");
            click(change, R.id.tvPost);
            waitFor(answer, () -> answer.equals(toast()));
        }
    }

    @Test
    public void settingsOpenProfileAndPasswordScreens() {
        AppSet set = next(click(mine(PHONE), R.id.imgSet), AppSet.class);
        int[] menus = {R.id.menuEditData, R.id.menuChangePayPwd, R.id.menuChangeLoginPwd};
        // GO_TYPE as each screen receives it; -1 is the default for a missing extra, since the
        // profile screen gets none.
        int[] types = {-1, 1, 0};
        for (int i = 0; i < menus.length; i++) {
            click(set, menus[i]);
            Intent intent = shadowOf(set).getNextStartedActivity();
            assertEquals(i == 0 ? EditUserData.class.getName() : ChangePwd.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getIntExtra("GO_TYPE", -1));
        }
    }

    @Test
    public void editProfileUploadsNicknameAndAvatar() throws Exception {
        MainActivity main = mine(PHONE);
        AppSet set = next(click(main, R.id.imgSet), AppSet.class);
        EditUserData edit = next(click(set, R.id.menuEditData), EditUserData.class);
        // The current nickname shows that the profile reply has arrived.
        waitFor("the profile", () -> "币圈小白".equals(text(edit, R.id.edtName)));
        // The avatar's network address before the upload, compared after reopening.
        String oldAvatar = edit.getFaceNetImage();
        type(edit, R.id.edtName, "韭菜新人");
        grantStorage();
        click(edit, R.id.llSelectPhoto);
        pickImage(edit);
        // The picked image is held by the screen before anything is uploaded.
        assertTrue(edit.getFaceImage() != null);
        click(edit, R.id.tvPost);
        waitFor("the upload", edit::isFinishing);
        // The settings screen is still alive after the edit screen finishes, so the profile is
        // reopened from it to read what the server now returns.
        EditUserData again = next(click(set, R.id.menuEditData), EditUserData.class);
        waitFor("the profile", () -> "韭菜新人".equals(text(again, R.id.edtName)));
        assertNotEquals(oldAvatar, again.getFaceNetImage());
    }

    @Test
    public void nameAuthUploadsIdPhotosAndHidesTheEntry() throws Exception {
        MainActivity main = mine(PHONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.menuSm).getVisibility());
        NameAuth auth = next(click(main, R.id.menuSm), NameAuth.class);
        click(auth, R.id.tvPost);
        // Submitting without photos toasts the text shown in tv1.
        assertEquals(text(auth, R.id.tv1), toast());
        grantStorage();
        for (int[] slot : new int[][] {{R.id.ll1, R.id.img1}, {R.id.ll2, R.id.img2}}) {
            ImageView img = auth.findViewById(slot[1]);
            Object placeholder = img.getDrawable();
            click(auth, slot[0]);
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            ((NumberPicker) shadowOf(picker).getView()).setValue(1);
            click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
            pickImage(auth);
            // The drawable object changes once the picked photo is shown in the slot.
            waitFor("the photo", () -> img.getDrawable() != placeholder);
        }
        click(auth, R.id.tvPost);
        waitFor("the upload", auth::isFinishing);
        assertEquals("上传成功,等待审核", toast());
        ((SmartRefreshLayout) mineView(main).findViewById(R.id.refresh_content)).autoRefresh();
        waitFor("the refresh", () -> main.findViewById(R.id.menuSm).getVisibility() == View.GONE);
    }
}
