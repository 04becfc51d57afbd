/*
 * Robolectric tests that start the app from its launcher and drive the home tab's features:
 * banners and notices, ranking previews, letters, search and its history, invite rewards, the
 * poster, network data, tools, uploads and publishing from the author page. home() sets the main
 * field, which page(), myProphecies and myGoldPavilion read, so each test calls home() before
 * using them. State that the test needs but cannot create through screens is made with api(),
 * which calls PandamanApi with an identity transformer and asserts that the reply succeeded.
 * Results are read back through rows(), started(), clipboard() and captured(), and dialog pickers
 * are answered with pick() and options().
 */
package com.nordefen.pandaman.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.nordefen.pandaman.AppTestBase;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.view.MainActivity;
import com.nordefen.pandaman.view.home.HomeFragment;
import com.nordefen.pandaman.view.home.activity.MsgDetailActivity;
import com.nordefen.pandaman.view.home.activity.MsgListActivity;
import com.youth.banner.Banner;

import com.nordefen.pandaman.api.PandamanApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import android.support.v4.app.Fragment;
import io.reactivex.ObservableTransformer;
import java.util.function.Consumer;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import com.nordefen.pandaman.util.LocalDataUtil;
import com.nordefen.pandaman.view.home.activity.*;
import org.robolectric.RuntimeEnvironment;
import com.nordefen.pandaman.adapter.ExtensionPosterAdapter;
import android.app.AlertDialog;
import android.net.Uri;
import android.widget.NumberPicker;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import com.blankj.utilcode.util.UtilsTransActivity;
import android.webkit.WebView;
import com.nordefen.pandaman.view.home.fragment.*;
import org.robolectric.annotation.GraphicsMode;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab's jobs, each started where the app starts it. */
public class HomeTest extends AppTestBase {
    /**
     * Set by home(); page, myProphecies and myGoldPavilion read it, so they need home() to have
     * run first.
     */
    private Activity main;

    /** The app started from its launcher: the main screen on its first tab, home. */
    private Activity home() {
        main = startApp();
        settle();
        return main;
    }

    /**
     * An identity transformer, passed where the API expects a lifecycle transformer, so the call
     * is made without any binding.
     */
    static final ObservableTransformer<Object, Object> NO_LIFE = upstream -> upstream;

    /** The view of page {@code i} of home's ranking previews. */
    private View page(int i) {
        // Takes the first HomeFragment and indexes its child fragments in the order the child
        // manager lists them; the tests use 0, 1 and 2 for the three ranking previews.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return f.getChildFragmentManager().getFragments().get(i).getView();
        }
        throw new AssertionError("no home tab");
    }

    /** Calls the app's API directly (for state the test sets up) and returns the reply's data. */
    static <T> T api(Consumer<ErrorCallback<T>> call) {
        // Slot 0 holds the data and slot 1 the outcome: true on success, the error message
        // otherwise, and null while the call is pending.
        Object[] reply = new Object[2];
        call.accept(new ErrorCallback<T>() {
            @Override public void onSuccess(BaseResult<T> r) { reply[0] = r.getData(); reply[1] = true; }
            @Override public void showError(String m) { reply[1] = m; }
            @Override public void onFailure(ResultException e) { reply[1] = e.getMsg(); }
        });
        waitFor("reply", () -> reply[1] != null);
        // Comparing with true makes a failure report the server's message as the actual value.
        assertEquals(true, reply[1]);
        // The cast is unchecked; T is whatever type the caller named for the call.
        return (T) reply[0];
    }

    /** The texts of one view id in each row a list shows. */
    static List<String> rows(RecyclerView list, int id) {
        // Only laid-out children are read, not every adapter item, and rows without the id are
        // skipped, so the result can be shorter than the child count.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** The intent {@code from} started last, which must open {@code screen}. */
    static Intent started(Activity from, String screen) {
        // Takes the next started intent off the queue, so a second call sees the activity started
        // after it; screen is the class name after the app's package, such as
        // "weight.WebViewActivity".
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals("com.nordefen.pandaman." + screen, i.getComponent().getClassName());
        return i;
    }

    @Test
    public void homeShowsBannersNoticesAdAndRefreshes() {
        home();
        ViewFlipper flipper = main.findViewById(R.id.vfMsg);
        // Two notices in the flipper show that home's data has arrived.
        waitFor("notices", () -> flipper.getChildCount() == 2);
        assertEquals("为提升服务质量，平台将于本周六凌晨2:00-4:00进行系统维护，期间部分功能暂停使用，敬请谅解。",
                ((TextView) flipper.getChildAt(0)).getText().toString());
        ViewGroup pager = (ViewGroup) ((Banner) main.findViewById(R.id.banner_good)).getChildAt(0);
        // The banner's first child is its pager, whose adapter is expected to report 3 pages.
        assertEquals(3, ((android.support.v4.view.ViewPager) pager).getAdapter().getCount());
        RecyclerView invites = page(2).findViewById(R.id.recy_data);
        // Page 2 is the invite ranking; before the new registration it shows 2 invites.
        waitFor("invite ranking", () -> rows(invites, R.id.tv_visite_num).equals(Arrays.asList("2")));
        // a third friend registers with the invite code; pulling home down refreshes the previews (event 6)
        HomeTest.<String>api(cb -> PandamanApi.getInstance().requestSmsCode("13800000009", NO_LIFE, cb));
        // The code is read back from the test backend, because the SMS it stands for is never
        // delivered.
        String code = backend.lastSmsCode("13800000009");
        HomeTest.<com.nordefen.pandaman.bean.LoginRepBean>api(cb -> PandamanApi.getInstance().register("新朋友", "abc12345", "13800000009", "LJC888", code, NO_LIFE, cb));
        ((SmartRefreshLayout) main.findViewById(R.id.refresh_content)).autoRefresh();
        // After the refresh the same list shows 3, counting the friend registered just above.
        waitFor("refreshed ranking", () -> rows(invites, R.id.tv_visite_num).equals(Arrays.asList("3")));
    }

    @Test
    public void rankingPreviewsShowInHome() {
        home();
        RecyclerView coins = page(0).findViewById(R.id.recy_data);
        waitFor("新币榜", () -> rows(coins, R.id.tv_name).contains("比特币 BTC"));
        RecyclerView tabs = main.findViewById(R.id.recyTop);
        // Tapping child 1 of the preview tabs switches home's preview pager to the trade ranking,
        // page 1.
        click(tabs.getChildAt(1));
        RecyclerView trades = page(1).findViewById(R.id.recy_data);
        waitFor("交易榜", () -> rows(trades, R.id.tv_name).equals(Arrays.asList("BTC", "ETH", "BNB", "DOGE")));
        click(page(1).findViewById(R.id.tv_more)); // 查看更多 opens 行情榜
        // The more link switches the main screen's bottom tabs to tab 1, which is why the test
        // selects tab 0 again before going on.
        assertEquals(1, ((TabLayout) main.findViewById(R.id.layout_tab)).getSelectedTabPosition());
        selectTab((MainActivity) main, 0);
        click(tabs.getChildAt(2));
        assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.vpager)).getCurrentItem());
        RecyclerView invites = page(2).findViewById(R.id.recy_data);
        waitFor("邀请榜", () -> rows(invites, R.id.tv_name).equals(Arrays.asList("老韭菜")));
    }

    @Test
    public void bannerAndAdOpenTheWebView() {
        home();
        ViewFlipper flipper = main.findViewById(R.id.vfMsg);
        // The notices are only a sign that home has loaded; the banner and the ad are then clicked
        // directly.
        waitFor("banners", () -> flipper.getChildCount() == 2);
        ViewGroup pager = (ViewGroup) ((Banner) main.findViewById(R.id.banner_good)).getChildAt(0);
        // Child 0 of the banner pager is taken as the first banner page; its URL goes to the web
        // screen in the "url" extra.
        click(pager.getChildAt(0));
        assertEquals("https://www.example.com/activity/spring", started(main, "weight.WebViewActivity").getStringExtra("url"));
        click(main.findViewById(R.id.img_adv));
        assertEquals("https://www.example.com/ad/partner", started(main, "weight.WebViewActivity").getStringExtra("url"));
        click(main.findViewById(R.id.line_goBuy));
        // The buy-membership row opens the VIP screen without needing a login.
        started(main, "view.gold.activity.BecomeVip");
    }

    @Test
    public void announcementsAndLettersListByType() {
        home();
        click(main.findViewById(R.id.vfMsg));
        // Tapping the notice flipper opens the shared message list screen in its announcement
        // mode, shown by its title.
        MsgListActivity notices = next(main, MsgListActivity.class);
        assertEquals("公告", ((com.zenvonix.commonlib.weight.TitleNavigatorBar) notices.findViewById(R.id.navi_title)).getMidText().getText().toString());
        RecyclerView list = notices.findViewById(R.id.recy_data);
        waitFor("notices", () -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("系统维护公告", "谨防诈骗提醒"), rows(list, R.id.tv_title));
    }

    @Test
    public void readingALetterMarksItAndTheListRefreshes() {
        // Letters belong to a user, so this test logs in as the second test user first.
        loginAs("13800000002", "abc12345");
        home();
        click(main.findViewById(R.id.img_msgs));
        MsgListActivity letters = next(main, MsgListActivity.class);
        RecyclerView list = letters.findViewById(R.id.recy_data);
        waitFor("letters", () -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("未读", "未读"), rows(list, R.id.tv_status));
        click(list.getChildAt(0));
        MsgDetailActivity detail = next(letters, MsgDetailActivity.class);
        waitFor("detail", () -> text(detail, R.id.tv_title).equals("欢迎加入"));
        // Opening the first letter marks it read, and the list behind the detail refreshes to show
        // that.
        waitFor("list refreshed", () -> rows(list, R.id.tv_status).equals(Arrays.asList("已读", "未读")));
    }

    @Test
    public void hotKeywordsAndSearchHistoryUpToNineAndClear() {
        home();
        click(main.findViewById(R.id.tv_search));
        HotSearchActivity search = next(main, HotSearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.recy_data);
        waitFor("hot keywords", () -> rows(hot, R.id.tv_name).equals(Arrays.asList("比特币", "以太坊", "打新")));
        // Ten searches, one more than the history keeps, each of which must open the result screen
        // with its keyword in "key".
        for (int i = 1; i <= 10; i++) {
            ((EditText) search.findViewById(R.id.edit_search)).setText("k" + i);
            click(search.findViewById(R.id.tv_search));
            assertEquals("k" + i, started(search, "view.home.activity.HomeSearchResultActivity").getStringExtra("key"));
        }
        // the first keyword of an empty history shows the history row
        assertEquals(View.VISIBLE, search.findViewById(R.id.line_hostrory).getVisibility());
        // the history is kept: the screen opened again shows the newest nine
        click(main.findViewById(R.id.tv_search));
        HotSearchActivity again = next(main, HotSearchActivity.class);
        ViewGroup chips = again.findViewById(R.id.llContent);
        assertEquals(View.VISIBLE, again.findViewById(R.id.line_hostrory).getVisibility());
        // Ten keywords with a limit of nine: k1 has been dropped, and the newest, k10, comes
        // first.
        assertEquals(9, chips.getChildCount());
        assertEquals("k10", ((TextView) chips.getChildAt(0).findViewById(R.id.tvLabel)).getText().toString());
        // Clearing asks for confirmation in a popup; txt_center is its confirm button.
        click(again.findViewById(R.id.img_clear));
        click(popup().getContentView().findViewById(R.id.txt_center));
        assertEquals(0, chips.getChildCount());
        assertEquals(View.GONE, again.findViewById(R.id.line_hostrory).getVisibility());
        // The clear also empties the stored history, not just the chips.
        assertTrue(LocalDataUtil.getInstance().getHotSearchList().isEmpty());
    }

    @Test
    public void searchFindsStoredItemsAndOpensThemByType() {
        home();
        click(main.findViewById(R.id.tv_search));
        HotSearchActivity search = next(main, HotSearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.recy_data);
        waitFor("hot keywords", () -> hot.getChildCount() == 3);
        // Tapping the first hot keyword searches for it.
        click(hot.getChildAt(0));
        HomeSearchResultActivity results = next(search, HomeSearchResultActivity.class);
        RecyclerView list = results.findViewById(R.id.recy_data);
        waitFor("results", () -> rows(list, R.id.tv_obj).equals(Arrays.asList("比特币 BTC", "比特币突破6.7万美元")));
        // The result's type decides the screen: the coin row opens the ranking detail and the news
        // row opens the news detail, each with its id in "rankid".
        click(list.getChildAt(0));
        Intent coin = started(results, "view.quotation.activity.RankingDetailActivity");
        assertEquals("101", coin.getStringExtra("rankid"));
        click(list.getChildAt(1));
        assertEquals("201", started(results, "view.quotation.activity.NewsDetailActivity").getStringExtra("rankid"));
        // a new search from the result page: kept in the history, which the hot-search screen reloads
        ((EditText) results.findViewById(R.id.edit_search)).setText("以太坊");
        click(results.findViewById(R.id.tv_search));
        waitFor("new results", () -> rows(list, R.id.tv_obj).equals(Arrays.asList("以太坊 ETH", "以太坊完成网络升级")));
        // The hot-search screen is still open behind the results and has already reloaded its
        // history, with the newest keyword first.
        ViewGroup chips = search.findViewById(R.id.llContent);
        assertEquals("以太坊", ((TextView) chips.getChildAt(0).findViewById(R.id.tvLabel)).getText().toString());
        // no hits: the empty view covers the old rows with the page background
        ((EditText) results.findViewById(R.id.edit_search)).setText("无此币");
        click(results.findViewById(R.id.tv_search));
        waitFor("the empty view", () -> results.findViewById(R.id.empty_tip_tv) != null && results.findViewById(R.id.empty_tip_tv).isShown());
        // The empty view's container is the tip's parent, whose background must be the page colour
        // so that it hides the old rows.
        View empty = (View) results.findViewById(R.id.empty_tip_tv).getParent();
        assertEquals(results.getResources().getColor(R.color.pageBg), ((ColorDrawable) empty.getBackground()).getColor());
    }

    @Test
    public void inviteRewardsShowSummaryAndRewards() {
        // Rewards are shown for the logged-in inviter, the first test user.
        loginAs("13800000001", "abc12345");
        home();
        click(main.findViewById(R.id.tv_invisite_reward));
        InvisitRewardActivity rewards = next(main, InvisitRewardActivity.class);
        waitFor("summary", () -> text(rewards, R.id.tv_num4).equals("5.000U"));
        assertEquals("2", text(rewards, R.id.tv_num1));
        assertEquals("老韭菜", text(rewards, R.id.tv_name));
        RecyclerView list = rewards.findViewById(R.id.recy_data);
        // Each invited friend's reward is listed with the same name order as below; the first
        // friend has earned nothing so far.
        waitFor("rewards", () -> rows(list, R.id.tv_reward).equals(Arrays.asList("0", "5.000")));
        assertEquals(Arrays.asList("币圈小白", "链上观察员"), rows(list, R.id.tv_name));
        click(rewards.findViewById(R.id.tv_my_code));
        started(rewards, "view.home.activity.ExtensionPosterActivity");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real bitmaps: the poster is captured into a file
    public void promotionPosterShowsCodeSavesSharesAndCopies() {
        loginAs("13800000001", "abc12345");
        home();
        click(main.findViewById(R.id.tv_controll3));
        ExtensionPosterActivity poster = next(main, ExtensionPosterActivity.class);
        assertEquals("LJC888", text(poster, R.id.tv_code));
        RecyclerView posters = poster.findViewById(R.id.recy_data);
        // Three posters, and step text that mentions choosing one, mean the poster list has
        // loaded.
        waitFor("posters", () -> posters.getAdapter().getItemCount() == 3 && text(poster, R.id.tv_step).contains("选择海报"));
        ClipboardManager clip = (ClipboardManager) poster.getSystemService(Context.CLIPBOARD_SERVICE);
        click(poster.findViewById(R.id.tv_copy));
        assertEquals("LJC888", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(poster.findViewById(R.id.tv_share_url));
        // The share-link button overwrites the clipboard with the promotion URL.
        assertEquals("http://promo.example/", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Scrolling and settling lay out position 1 so that findViewByPosition can return its
        // view.
        posters.scrollToPosition(1);
        settle();
        click(posters.getLayoutManager().findViewByPosition(1));
        assertEquals(1, ((ExtensionPosterAdapter) posters.getAdapter()).getSelectedIndex());
        // the poster (picked image, code, QR) is drawn into a file, which the share popup saves or sends to WeChat
        grantStorage();
        // the capture starts once Glide has loaded the poster, so the wait is part of the step
        capturing(() -> {
            click(poster.findViewById(R.id.tv_share_poster));
            // The QR image must have been drawn before the capture, since it is part of the
            // poster.
            assertTrue(((ImageView) poster.findViewById(R.id.img_scan)).getDrawable() != null);
            waitFor("share popup", () -> popup() != null);
        });
        // The poster was written to a file whose name starts with this prefix.
        assertTrue(captured("海报分享").exists());
        View share = popup().getContentView();
        click(share.findViewById(R.id.tv_save));
        assertEquals("已保存至本地", toast());
        click(share.findViewById(R.id.tv_share_friends));
        // delete() returning true also confirms that the file was still there after sharing.
        assertTrue(captured("海报分享").delete());
    }

    @Test
    public void wholeNetworkDataShowsTotalsChartAndTopList() {
        home();
        click(main.findViewById(R.id.tv_controll2));
        WholeNetDataActivity data = next(main, WholeNetDataActivity.class);
        // The day's figure is the sign that the totals have loaded.
        waitFor("totals", () -> text(data, R.id.tv_today).equals("87.3"));
        assertEquals("1", text(data, R.id.tv_all_vips));
        assertEquals("35620418", text(data, R.id.tv_all_accoun));
        java.util.Set<String> days = new java.util.HashSet<>();
        for (int id : new int[]{R.id.tv_day1, R.id.tv_day2, R.id.tv_day3, R.id.tv_day4, R.id.tv_day5, R.id.tv_day6, R.id.tv_day7}) days.add(text(data, id));
        // A set of the seven day labels has size 7 only if no two days share a label.
        assertEquals(7, days.size());
        RecyclerView top = data.findViewById(R.id.recy_data);
        waitFor("top list", () -> rows(top, R.id.tv_name).contains("比特币 BTC"));
        // the share icon asks for storage first: refused, the app's toast and no popup; granted, the
        // page is captured and shown in the share popup
        ViewGroup bar = data.findViewById(R.id.navi_title);
        // Child 1 of the title bar is taken as the share icon.
        click(bar.getChildAt(1));
        answerPermissionRequest(false);
        assertEquals("拒绝无法分享哦", toast());
        // A refusal shows no share popup at all.
        assertNull(popup());
        click(bar.getChildAt(1));
        answerPermissionRequest(true);
        waitFor("share popup", () -> popup() != null);
        // The bound method reference evaluates popup() and findViewById now, before capturing runs
        // the click.
        capturing(popup().getContentView().findViewById(R.id.tv_save)::performClick);
        waitFor("saved", () -> "图片已保存到本地！".equals(toast()));
        // Deleting the capture keeps it from being taken as the newest file in a later lookup.
        assertTrue(captured("熊猫人分享").delete());
    }

    /** The newest picture the app saved under its fixed directory with this name prefix. */
    static File captured(String prefix) {
        // The directory is fixed; only files whose names start with the prefix count, and no match
        // fails the assertion below.
        File[] files = new File("/sdcard/xmr_project").listFiles((d, n) -> n.startsWith(prefix));
        assertTrue(files != null && files.length > 0);
        // Files are sorted by path name, so the last one is the newest only while the app's names
        // after the prefix grow with time.
        Arrays.sort(files);
        return files[files.length - 1];
    }

    /** Opens the permission screen that the app started and answers its request as the system dialog would. */
    @SuppressWarnings("unchecked")
    private static void answerPermissionRequest(boolean grant) {
        // utilcode's screen is an androidx activity, whose supertypes are off the tests' compile path
        Activity screen = launch((Class<Activity>) (Class<?>) UtilsTransActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The permissions asked for are read back from the screen's last request, so this works
        // for whatever the app asked.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // When granting, the shadow application is granted the permissions before the result is
        // delivered, so any check the app then makes agrees with the answer.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // One result per requested permission, all of them granted or all denied.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        capturing(() -> screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results));
        settle();
    }

    private static void grantStorage() {
        // Camera is granted along with storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void exchangeWebsitesSearchLiveCopyOpenAndClearHistory() {
        // One stored search is put in place before the app starts, so the tool's history shows a
        // chip to tap.
        LocalDataUtil.getInstance().setSearchList(new ArrayList<>(Arrays.asList("欧易")));
        home();
        click(main.findViewById(R.id.tv_controll4));
        PracticalTool tools = next(main, PracticalTool.class);
        View site = pageOf(tools, TransactionWebsite.class);
        RecyclerView list = site.findViewById(R.id.rvList);
        // With no search text all four sites are listed.
        waitFor("all websites", () -> list.getChildCount() == 4);
        // The notice is loaded into the second web view as data with a base URL, which the shadow
        // records.
        assertTrue(shadowOf((WebView) site.findViewById(R.id.web2)).getLastLoadDataWithBaseURL().data.contains("认准官方域名"));
        ((EditText) site.findViewById(R.id.edtSearch)).setText("币");
        // Typing filters the list live, without pressing search.
        waitFor("live search", () -> rows(list, R.id.tvName).equals(Arrays.asList("币安 https://www.binance.com", "火币 https://www.htx.com")));
        // The state button on a row copies that site's URL.
        click(list.getChildAt(1).findViewById(R.id.tvState));
        assertEquals("https://www.htx.com", clipboard(tools));
        click(list.getChildAt(0));
        assertEquals("https://www.binance.com", started(tools, "weight.WebViewActivity").getStringExtra("url"));
        ViewGroup chips = site.findViewById(R.id.llContent);
        // Tapping the stored chip searches for it.
        click(chips.getChildAt(0).findViewById(R.id.tvLabel));
        waitFor("history search", () -> rows(list, R.id.tvName).equals(Arrays.asList("欧易 https://www.okx.com")));
        // Deleting the history asks for confirmation; txt_center confirms it.
        click(site.findViewById(R.id.imgDelete));
        click(popup().getContentView().findViewById(R.id.txt_center));
        assertEquals(0, chips.getChildCount());
        assertTrue(LocalDataUtil.getInstance().getSearchList().isEmpty());
    }

    @Test
    public void toolTabsListAppleIdsRobotsAndProjectServiceToCopy() {
        home();
        click(main.findViewById(R.id.tv_controll4));
        PracticalTool tools = next(main, PracticalTool.class);
        ViewGroup tabs = tools.findViewById(R.id.tl);
        // Children 1 to 3 of the tab strip switch to the Apple ID, robot and project service
        // pages; each copy button copies its row's own value.
        click(tabs.getChildAt(1));
        RecyclerView apple = pageOf(tools, AppleTool.class).findViewById(R.id.rvCustom);
        waitFor("Apple IDs", () -> rows(apple, R.id.tvName).equals(Arrays.asList("share01@example.com", "share02@example.com")));
        click(apple.getChildAt(1).findViewById(R.id.tvCopy));
        assertEquals("share02@example.com", clipboard(tools));
        click(tabs.getChildAt(2));
        RecyclerView robots = pageOf(tools, RobotTool.class).findViewById(R.id.rvCustom);
        waitFor("robots", () -> rows(robots, R.id.tvName).equals(Arrays.asList("网格交易机器人", "定投机器人")));
        click(robots.getChildAt(0).findViewById(R.id.tvCopy));
        assertEquals("https://www.example.com/robot/grid", clipboard(tools));
        click(tabs.getChildAt(3));
        RecyclerView service = pageOf(tools, ProjectService.class).findViewById(R.id.rvCustom);
        waitFor("project service", () -> rows(service, R.id.tvWxNum).equals(Arrays.asList("xbsx_kf01", "xmhz_kf02")));
        click(service.getChildAt(1).findViewById(R.id.tvCopy));
        assertEquals("xmhz_kf02", clipboard(tools));
    }

    @Test
    public void tradeUrlSearchResultPageListsAndOpensUrls() {
        home();
        click(main.findViewById(R.id.tv_controll7));
        SearchResult result = next(main, SearchResult.class);
        RecyclerView list = result.findViewById(R.id.rvCustom);
        // The search result page lists four trade URLs with nothing typed.
        waitFor("trade urls", () -> list.getChildCount() == 4);
        assertEquals("芝麻开门 https://www.gate.io", rows(list, R.id.tvName).get(3));
        click(list.getChildAt(3));
        // Tapping a row opens its URL in the web screen.
        assertEquals("https://www.gate.io", started(result, "weight.WebViewActivity").getStringExtra("url"));
    }

    @Test
    public void projectRecommendFormShowsRulesAndSubmits() {
        // Submitting the form is done as the second test user.
        loginAs("13800000002", "abc12345");
        home();
        click(main.findViewById(R.id.tv_controll6));
        CreateAdActivity form = next(main, CreateAdActivity.class);
        WebView rules = form.findViewById(R.id.web2);
        // The rules are loaded into the web view as data, so the wait is on the shadow's last
        // recorded load.
        waitFor("rules", () -> shadowOf(rules).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(rules).getLastLoadDataWithBaseURL().data.contains("创世广告位面向优质项目开放"));
        // The remark field is left empty, and the form still submits.
        fill(form, R.id.edtName, "张三", R.id.edtTel, "13912345678", R.id.edtWxName, "zs_wx", R.id.edtProjectName, "熊猫链",
                R.id.edtOneWord, "下一代公链", R.id.edtMark, "");
        click(form.findViewById(R.id.tvPost));
        waitFor("submitted", () -> form.isFinishing());
        assertEquals("提交成功", toast());
    }

    /** Types into the form's fields: id, text, id, text, ... */
    static void fill(Activity a, Object... idText) {
        // Reads the arguments in pairs, an Integer id then a String; an odd count throws at the
        // last id, and a wrong type throws a ClassCastException.
        for (int i = 0; i < idText.length; i += 2) ((TextView) a.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
    }

    static String clipboard(Context c) {
        return ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The view of the shown fragment of this type in a paged screen. */
    static View pageOf(FragmentActivity a, Class<?> type) {
        // Settles first so that pending fragment transactions have run, then returns the first
        // fragment of the type, whose view may be null if it was never created.
        settle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void uploadedRankingEntryShowsInTheNewCoinList() throws Exception {
        loginAs("13800000002", "abc12345");
        home();
        RecyclerView coins = page(0).findViewById(R.id.recy_data);
        // The new coin list holds two entries before the upload.
        waitFor("新币榜", () -> coins.getChildCount() == 2);
        click(main.findViewById(R.id.tv_controll5));
        UploadList upload = next(main, UploadList.class);
        settle();
        // Tapping the head image opens a picker whose file option starts an activity for a result.
        click(upload.findViewById(R.id.llHead));
        grantStorage();
        pick("选择文件");
        // The result is delivered to the request the screen started, with a generated picture file
        // as its data.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png())));
        fill(upload, R.id.edtName, "熊猫币 PDC", R.id.edtAddress, "https://pdc.example", R.id.edtBj, "社区共识币", R.id.edtPrice, "1.5");
        click(upload.findViewById(R.id.tvSelectSort));
        pick("主流币");
        click(upload.findViewById(R.id.tvState));
        pick("上线中");
        click(upload.findViewById(R.id.tvRelease));
        waitFor("uploaded", () -> upload.isFinishing());
        assertEquals("上传成功！", toast());
        // The upload raises event 5, which refreshes home's new coin list with the new entry
        // first.
        waitFor("list refreshed (event 5)", () -> rows(coins, R.id.tv_name).get(0).equals("熊猫币 PDC"));
        // the picked status and the typed price reach the server with the entry
        assertEquals("上线中", rows(coins, R.id.tv_status).get(0));
        // The backend's first stored "ads" record carries the typed price.
        assertEquals("1.5", backend.records("ads").get(0).get("price").getAsString());
    }

    @Test
    public void authorPageShowsProfileTabsAndPickerWithoutHearsayForNonMembers() {
        loginAs("13800000002", "abc12345");
        home();
        click(main.findViewById(R.id.img_user_detail));
        UserDetail author = next(main, UserDetail.class);
        waitFor("profile", () -> text(author, R.id.tvName).equals("币圈小白"));
        assertEquals("0", text(author, R.id.tv_num3));
        // For a non-member the release picker offers four kinds; the hearsay kind is not among
        // them.
        click(author.findViewById(R.id.tvRelease));
        assertEquals(Arrays.asList("币种预言", "交易所预言", "其他预言", "额度兑换"), options());
        // The picker is dismissed without choosing anything, so that the tab can be used.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(((ViewGroup) author.findViewById(R.id.tl)).getChildAt(1));
        View gold = pageOf(author, UGoldPavilionFragment.class);
        // Switching to quota exchanges shows an empty list, since this user has published none.
        click(gold.findViewById(R.id.rtQuotaChange2));
        RecyclerView list = gold.findViewById(R.id.rvCustom);
        waitFor("no quota exchanges yet", () -> list.getAdapter().getItemCount() == 0);
        // Tapping one's own face opens profile editing.
        click(author.findViewById(R.id.imgFace));
        started(author, "view.mine.activity.EditUserData");
    }

    @Test
    public void publishedCoinProphecyShowsInMyProphecies() {
        ReleaseCurrencyProphesy form = publish("币种预言", ReleaseCurrencyProphesy.class);
        // Name, prices and reason are filled, and the date comes from the picker below.
        fill(form, R.id.edtName, "PDC", R.id.edtNowPrice, "1.5", R.id.edtPrice, "3", R.id.edtReason, "主网上线");
        pickDate(form);
        release(form);
        // The published entry shows on the author page's prophecy tab with its kind.
        assertEquals(Arrays.asList("PDC"), myProphecies(R.id.tvName));
        assertEquals(Arrays.asList("币种预言"), myProphecies(R.id.tvSort));
    }

    @Test
    public void publishedExchangeProphecyShowsInMyProphecies() {
        ReleaseExchangeProphesy form = publish("交易所预言", ReleaseExchangeProphesy.class);
        fill(form, R.id.edtName, "芝麻开门", R.id.edtNowRank, "5", R.id.edtRank, "3", R.id.edtReason, "用户增长");
        pickDate(form);
        release(form);
        assertEquals(Arrays.asList("交易所预言"), myProphecies(R.id.tvSort));
    }

    @Test
    public void publishedOtherProphecyShowsInMyProphecies() {
        ReleaseOtherProphesy form = publish("其他预言", ReleaseOtherProphesy.class);
        // The other-prophecy form has its own current-state and prophecy fields instead of prices.
        fill(form, R.id.edtName, "DeFi", R.id.edtNowState, "降温", R.id.edtProphesy, "回暖", R.id.edtReason, "资金回流");
        pickDate(form);
        release(form);
        assertEquals(Arrays.asList("DeFi"), myProphecies(R.id.tvName));
    }

    @Test
    public void memberPublishesHearsayShownInMyGoldPavilion() {
        // Publishing hearsay needs a member, which publish() logs in as.
        ReleaseSmallMsg form = publish("小道消息", ReleaseSmallMsg.class);
        fill(form, R.id.edtName, "熊猫币", R.id.edtName2, "芝麻开门", R.id.edtNowPrice, "0.5", R.id.edtDay, "7",
                R.id.edtReason, "即将上所", R.id.edtReward, "1.5");
        release(form);
        // false keeps the gold tab on its hearsay list.
        RecyclerView list = myGoldPavilion(false);
        waitFor("my hearsay", () -> rows(list, R.id.tvTitle).equals(Arrays.asList("熊猫币")));
        assertEquals(Arrays.asList("即将上所"), rows(list, R.id.tvContent));
    }

    @Test
    public void publishedQuotaExchangeWithPhotoShowsInMyGoldPavilion() throws Exception {
        ReleaseQuotaExchange form = publish("额度兑换", ReleaseQuotaExchange.class);
        fill(form, R.id.edtName, "熊猫币额度", R.id.edtOnePrice, "0.5", R.id.edtNum, "200", R.id.edtLimitNum, "10", R.id.edtWxNum, "pdc_wx");
        // The total price is worked out as the fields are typed: 0.5 each times 200 gives "100.0";
        // the limit of 10 does not enter into it.
        assertEquals("100.0", text(form, R.id.edtTotalPrice));
        pickDate(form);
        // Choosing a photo starts an activity for a result, which is answered below with a
        // generated picture.
        click(form.findViewById(R.id.llSelectPhoto));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png())));
        release(form);
        RecyclerView list = myGoldPavilion(true);
        waitFor("my quota exchanges", () -> rows(list, R.id.tvTitle).equals(Arrays.asList("熊猫币额度")));
        assertEquals(Arrays.asList("200"), rows(list, R.id.tvContent));
    }

    @Test
    public void emptyRequiredFieldStopsPublishing() {
        ReleaseCurrencyProphesy form = publish("币种预言", ReleaseCurrencyProphesy.class);
        // Everything but the name is filled in.
        fill(form, R.id.edtNowPrice, "1.5", R.id.edtPrice, "3", R.id.edtReason, "主网上线");
        pickDate(form);
        click(form.findViewById(R.id.tvRelease));
        settle();
        // The refusal shows the empty field's own hint as its toast.
        assertEquals(((EditText) form.findViewById(R.id.edtName)).getHint().toString(), toast());
        assertTrue(!form.isFinishing());
        assertTrue(myProphecies(R.id.tvName).isEmpty());
    }

    /** As the member: home, the author page, 发布, the picker's entry with this title. */
    private <A extends Activity> A publish(String title, Class<A> screen) {
        // Publishing is done as the first test user, who is the member.
        loginAs("13800000001", "abc12345");
        home();
        click(main.findViewById(R.id.img_user_detail));
        UserDetail author = next(main, UserDetail.class);
        // Waiting for the member's name makes sure the profile has loaded before the release
        // button is used.
        waitFor("profile", () -> text(author, R.id.tvName).equals("老韭菜"));
        click(author.findViewById(R.id.tvRelease));
        // The release picker lists the kinds, and title selects the one to open.
        pick(title);
        return next(author, screen);
    }

    /** Confirms the date the form's picker offers. */
    private static void pickDate(Activity form) {
        click(form.findViewById(R.id.llTime));
        // null confirms the date the picker already shows.
        pick(null);
    }

    /** Releases the form and waits for it to close. */
    private static void release(Activity form) {
        click(form.findViewById(R.id.tvRelease));
        // The form closes itself once publishing succeeds.
        waitFor("published", () -> form.isFinishing());
    }

    /** A column of 我的预言 on the author page opened again from home. */
    private List<String> myProphecies(int id) {
        // A new author page is opened each time, so the list shows what the server now holds.
        click(main.findViewById(R.id.img_user_detail));
        UserDetail author = next(main, UserDetail.class);
        RecyclerView list = pageOf(author, UProphesyFragment.class).findViewById(R.id.rvCustom);
        settle();
        return rows(list, id);
    }

    /** The author page's 藏金阁 tab opened again from home: hearsay, or quota exchanges. */
    private RecyclerView myGoldPavilion(boolean quota) {
        click(main.findViewById(R.id.img_user_detail));
        UserDetail author = next(main, UserDetail.class);
        click(((ViewGroup) author.findViewById(R.id.tl)).getChildAt(1));
        View gold = pageOf(author, UGoldPavilionFragment.class);
        // true switches the tab from hearsay to quota exchanges before its list is returned.
        if (quota) click(gold.findViewById(R.id.rtQuotaChange2));
        return gold.findViewById(R.id.rvCustom);
    }

    /** The options of the picker dialog shown last. */
    static List<String> options() {
        // The latest alert dialog's view is cast to a NumberPicker, so this fails for a dialog
        // without one.
        return Arrays.asList(((NumberPicker) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getDisplayedValues());
    }

    /** Turns the wheel of the picker shown last to {@code option} (null keeps it) and confirms. */
    static void pick(String option) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The option's position in the list is used as the picker value, which matches only while
        // the picker counts from 0; an option that is not listed gives -1.
        if (option != null) ((NumberPicker) shadowOf(dialog).getView()).setValue(options().indexOf(option));
        // The positive button confirms whatever value the wheel is on.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** A small picture file, as the gallery would give. */
    static File png() throws Exception {
        // A temporary file, removed when the JVM exits.
        File f = File.createTempFile("pick", ".png");
        f.deleteOnExit();
        // The JVM's ImageIO writes a 40×40 RGB picture, all pixels zero, as PNG.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }
}
