package com.nordefen.pandaman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.LoginRepBean;
import com.nordefen.pandaman.server.Backend;
import com.nordefen.pandaman.session.LoginStore;
import com.nordefen.pandaman.util.LocalDataUtil;
import com.nordefen.pandaman.view.MainActivity;
import com.nordefen.pandaman.view.home.activity.SplashActivity;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.RetrofitHelper;
import com.zenvonix.networklib.net.http.ResultException;

import io.reactivex.ObservableTransformer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * What every job test stands on: a fresh backend stand-in per test on the same port (its data
 * file is {@link #dataFile()}), the app's host setting pointed at it, no login, and helpers that follow
 * the app's own navigation (the activity an action starts is taken from the shadow and launched).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public abstract class AppTestBase {
    protected Backend backend;

    /** The operator content the backend starts with; a test class may give its own. */
    protected String dataFile() {
        return "src/test/resources/backend-data.json";
    }

    /** One port for the whole run, so URLs that the app keeps in statics stay valid across tests. */
    private static int port;

    @Before
    public void startBackend() throws Exception {
        for (int attempt = 0; backend == null; attempt++) {
            try {
                backend = Backend.start(port, dataFile());
            } catch (java.net.BindException e) {
                if (attempt == 50) throw e;
                Thread.sleep(100);
            }
        }
        port = backend.port();
        // The app's stores are cached for the process: a test starts from empty ones.
        for (String store : new String[]{"xmr_info", "xmr_userinfo", "xmr_userid", "net test", "update"}) {
            SPUtils.getInstance(store).clear();
        }
        LocalDataUtil.getInstance().setHostUrl(backend.baseUrl());
        // Retrofit is built once per process: point it at this test's backend.
        RetrofitHelper.getInstance(backend.baseUrl(), "").setBaseUrl(backend.baseUrl());
        LoginStore.getInstance().clear();
        // Screens of earlier tests stay subscribed to the process's event bus: a test gets a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until {@code done} holds; network replies arrive from io threads. */
    protected static void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets pending replies arrive and the main looper settle. */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches an activity from an intent the app built, through its whole lifecycle to resumed. */
    protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The activity that {@code from} started last, which must be of {@code type}, launched. */
    protected static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Starts the app from its launcher (the splash) and returns the main screen it opens. */
    protected static MainActivity startApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return next(splash, MainActivity.class);
    }

    /** Selects a tab of the main screen, as a tap on it does. */
    protected static void selectTab(MainActivity main, int position) {
        TabLayout tabs = main.findViewById(R.id.layout_tab);
        tabs.getTabAt(position).select();
        settle();
    }

    /** Clicks a view and lets the main looper run what the click posted. */
    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs a step whose job captures a page on Rx's io thread with that capture on this thread, so it
     * can't race the main looper's own layout and drawing. What the step posts runs after it, and
     * network calls outside the step keep their io threads.
     */
    protected static void capturing(Runnable step) {
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            step.run();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of the last toast (utilcode's ToastUtils shows it in its own view; a plain toast has none), or null. */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The first WebView in a view tree, or null. */
    protected static WebView webIn(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webIn(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** Logs in through the app's API and stores the session as the login screen does. */
    protected void loginAs(String mobile, String password) {
        final BaseResult<?>[] reply = new BaseResult<?>[1];
        final String[] error = new String[1];
        ObservableTransformer<Object, Object> noLifecycle = upstream -> upstream;
        PandamanApi.getInstance().loginWithPassword(mobile, password, noLifecycle, new ErrorCallback<LoginRepBean>() {
            @Override public void onSuccess(BaseResult<LoginRepBean> result) {
                LoginStore.getInstance().setLoginInfo(result.getData());
                LoginStore.getInstance().setInvisiteCode(result.getData().getUserInfo().getInvitationCode());
                reply[0] = result;
            }
            @Override public void onFailure(ResultException e) { error[0] = e.getMsg(); }
            @Override public void showError(String message) { error[0] = message; }
        });
        waitFor("login", () -> reply[0] != null || error[0] != null);
        if (error[0] != null) fail("login failed: " + error[0]);
    }
}
