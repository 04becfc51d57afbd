/*
 * Drives the main screen through the helpers inherited from AppTestBase: it starts the app against
 * the backend, taps tabs and then checks which fragment in the content frame is visible and which
 * tab stays selected. The tab test first resets the process-wide login prompt guard, so that its
 * swallowed first tap can be seen again. The other tests check that the user centre refills a
 * missing invite code and user id at start, that the floating label opens the request log and
 * drives it, and that an expired session clears the login and offers a way back to it.
 */
package com.nordefen.pandaman.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.nordefen.pandaman.AppTestBase;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.base.net.RequestDataShow;
import com.nordefen.pandaman.session.LoginStore;
import com.nordefen.pandaman.util.LocalDataUtil;
import com.nordefen.pandaman.util.LoginPromptGuard;
import com.nordefen.pandaman.view.MainActivity;
import com.nordefen.pandaman.view.gold.fragment.GoldPavilionFragment;
import com.nordefen.pandaman.view.home.HomeFragment;
import com.nordefen.pandaman.view.mine.activity.LoginType;
import com.nordefen.pandaman.view.mine.fragment.MineFragment;
import com.nordefen.pandaman.view.quotation.fragment.RankingBaseFragment;
import com.nordefen.pandaman.view.review.fragment.ReviewListFragment;
import com.zenvonix.commonlib.common.RequestParams;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/** The main screen's shell: its tabs and their gates, the start-time refill, the request log, session expiry. */
public class MainShellTest extends AppTestBase {

    /**
     * Returns the first fragment that sits in frame_content and is not hidden, so it finds the
     * current tab's page when the others are hidden. It returns null when none is visible, and the
     * instanceof checks that use it then fail.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frame_content && !f.isHidden()) return f;
        }
        return null;
    }

    /**
     * Reads the selection straight from the TabLayout, which lets the tests see a tap that was
     * reverted or swallowed even when the fragment did not change.
     */
    private static int selected(MainActivity main) {
        return main.<TabLayout>findViewById(R.id.layout_tab).getSelectedTabPosition();
    }

    /** The guard lives for the process; a fresh app start has not prompted yet. */
    private static void freshGuard() throws Exception {
        // The guard is one instance for the whole process and keeps its private flag between
        // tests, so reflection sets that flag on the Kotlin companion's instance back to false.
        Field prompted = LoginPromptGuard.class.getDeclaredField("prompted");
        prompted.setAccessible(true);
        prompted.setBoolean(LoginPromptGuard.Companion.getInstance(), false);
    }

    /** A2: the five tabs, the one swallowed first tap on 评测榜/藏金阁, the login gate of 我的, double Back. */
    @Test
    public void tabsSwitchFragmentsBehindTheirGates() throws Exception {
        // The reset has to come before startApp, or the new activity would see a guard that has
        // already prompted and would not swallow a tap.
        freshGuard();
        MainActivity main = startApp();
        TabLayout tabs = main.findViewById(R.id.layout_tab);
        // The test expects five tabs in this order: 0 home, 1 ranking, 2 review, 3 藏金阁, 4 我的.
        assertEquals(5, tabs.getTabCount());
        assertTrue(shown(main) instanceof HomeFragment);

        selectTab(main, 1);
        assertTrue(shown(main) instanceof RankingBaseFragment);
        TextView rankingLabel = tabs.getTabAt(1).getCustomView().findViewById(R.id.txt_tab);
        // The selected tab's custom view holds a txt_tab label, and its text colour is expected to
        // change to mainColor.
        assertEquals(main.getResources().getColor(R.color.mainColor), rankingLabel.getCurrentTextColor());

        // The first tap on tab 2 leaves the selection on 1 and the ranking page in place. The same
        // tap repeated then goes through.
        selectTab(main, 2);
        assertEquals("the first tap is swallowed", 1, selected(main));
        assertTrue(shown(main) instanceof RankingBaseFragment);
        selectTab(main, 2);
        assertTrue(shown(main) instanceof ReviewListFragment);
        // The guard has already fired, so tab 3 opens on the first tap.
        selectTab(main, 3);
        assertTrue(shown(main) instanceof GoldPavilionFragment);
        // Checks the child count of the tl layout inside the visible fragment, which is two for a
        // guest.
        assertEquals("a guest sees 藏金阁's tabs", 2, ((ViewGroup) shown(main).getView().findViewById(R.id.tl)).getChildCount());

        selectTab(main, 4);
        // As a guest, tab 4 starts LoginType instead of showing MineFragment, and the selection
        // falls back to tab 3.
        assertEquals(LoginType.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("without a login the tab reverts", 3, selected(main));

        // After a login, the same tab shows MineFragment inside this activity.
        loginAs("13800000001", "abc12345");
        selectTab(main, 4);
        assertTrue(shown(main) instanceof MineFragment);

        // Two Back presses come one after the other with no clock advance between them. The first
        // press leaves the activity open and the second one finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** A3: a logged-in user without a stored invite code or user id gets both from the user centre. */
    @Test
    public void startRefillsMissingInviteCodeAndUserId() {
        // The login stores the session. The invite code and user id are then emptied so that
        // startApp finds both missing.
        loginAs("13800000001", "abc12345");
        LoginStore.getInstance().setInvisiteCode("");
        LoginStore.getInstance().setUserId("");
        startApp();
        // The wait ends only when the invite code equals the value the backend's user centre
        // returns, which proves the refill request ran.
        waitFor("the user centre", () -> "LJC888".equals(LoginStore.getInstance().getInvisiteCode()));
        assertFalse(LoginStore.getInstance().getUserId().isEmpty());
    }

    /** A6: with "net test" on, the red label opens the request log: it shows, copies, clears and switches host. */
    @Test
    public void requestLogShowsCopiesClearsAndSwitchesHost() {
        // The "OpenTest" flag in the "net test" preferences is set before startApp, so the
        // activity creates the floating label when it starts.
        SPUtils.getInstance("net test").put("OpenTest", true);
        MainActivity main = startApp();
        // The wait lasts until the carousel request shows up in RequestParams' log, so the log
        // screen has something to show.
        waitFor("a logged request", () -> RequestParams.INSTANCE.getNetData().toString().contains("android/index/carousel"));
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // The test expects the label to be the last child of the decor view, that is, drawn on top
        // of the window content.
        TextView label = (TextView) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals("请求查看", label.getText().toString());
        click(label);
        Intent open = shadowOf(main.getApplication()).getNextStartedActivity();
        // The label opens the log screen through an action string rather than a class, so the test
        // checks the action and then launches RequestDataShow with that same intent.
        assertEquals("com.nordefen.pandaman.RequestDataShow", open.getAction());
        RequestDataShow log = launch(RequestDataShow.class, open);

        TextView content = log.findViewById(R.id.tvContent);
        assertTrue(content.getText().toString().contains("android/index/carousel"));
        click(log.findViewById(R.id.btnCopy));
        ClipboardManager clip = (ClipboardManager) log.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is expected to begin with the backend's base URL, which means the log
        // keeps full request URLs.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith(backend.baseUrl()));

        click(log.findViewById(R.id.btnClear));
        // Clearing empties the text view in place. No reload follows.
        assertEquals("", content.getText().toString());

        Button change = log.findViewById(R.id.btnChange);
        // The button label names the current host: 正式 before the click and 测试 after it, while
        // isTestUrl becomes true.
        assertEquals("切换(当前正式)", change.getText().toString());
        click(change);
        assertTrue(LocalDataUtil.getInstance().isTestUrl());
        assertEquals("切换(当前测试)", change.getText().toString());
    }

    /** A7: a 501 reply clears the login and shows the dialog that leads to login. */
    @Test
    public void expiredSessionClearsLoginAndLeadsToLogin() {
        loginAs("13800000001", "abc12345");
        MainActivity main = startApp();
        // Sessions expire only after the start, so the start-up requests still succeed and the
        // request that opening 我的 makes is the first one to be refused.
        backend.expireSessions();
        selectTab(main, 4);
        waitFor("the expiry dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertFalse(LoginStore.getInstance().isLoggedIn());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录状态失效,请重新登录", shadowOf(dialog).getMessage().toString());
        // The dialog's positive button is the path back to login, so the started activity must be
        // LoginType.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent login = shadowOf(main.getApplication()).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginType.class.getName(), login.getComponent().getClassName());
    }
}
