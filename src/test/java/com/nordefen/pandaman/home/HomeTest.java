package com.nordefen.pandaman.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.nordefen.pandaman.AppTestBase;
import com.nordefen.pandaman.R;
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
import android.widget.PopupWindow;
import android.os.Looper;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab's jobs (issue 12), each started where the app starts it. */
public class HomeTest extends AppTestBase {
    private Activity main;

    /** The home tab as the app shows it at start. */
    private Activity home() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        settle();
        main = host;
        return host;
    }

    static final ObservableTransformer<Object, Object> NO_LIFE = upstream -> upstream;

    /** The view of page {@code i} of home's ranking previews. */
    private View page(int i) {
        Fragment home = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        return home.getChildFragmentManager().getFragments().get(i).getView();
    }

    /** Calls the app's API directly (for state the test sets up) and returns the reply's data. */
    static <T> T api(Consumer<ErrorCallback<T>> call) {
        Object[] reply = new Object[2];
        call.accept(new ErrorCallback<T>() {
            @Override public void onSuccess(BaseResult<T> r) { reply[0] = r.getData(); reply[1] = true; }
            @Override public void showError(String m) { reply[1] = m; }
            @Override public void onFailure(ResultException e) { reply[1] = e.getMsg(); }
        });
        waitFor("reply", () -> reply[1] != null);
        assertEquals(true, reply[1]);
        return (T) reply[0];
    }

    /** The texts of one view id in each row a list shows. */
    static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The intent {@code from} started last, which must open {@code screen}. */
    static Intent started(Activity from, String screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals("com.nordefen.pandaman." + screen, i.getComponent().getClassName());
        return i;
    }

    @Test
    public void homeShowsBannersNoticesAdAndRefreshes() {
        home();
        ViewFlipper flipper = main.findViewById(R.id.vfMsg);
        waitFor("notices", () -> flipper.getChildCount() == 2);
        assertEquals("为提升服务质量，平台将于本周六凌晨2:00-4:00进行系统维护，期间部分功能暂停使用，敬请谅解。",
                ((TextView) flipper.getChildAt(0)).getText().toString());
        ViewGroup pager = (ViewGroup) ((Banner) main.findViewById(R.id.banner_good)).getChildAt(0);
        assertEquals(3, ((android.support.v4.view.ViewPager) pager).getAdapter().getCount());
        RecyclerView invites = page(2).findViewById(R.id.recy_data);
        waitFor("invite ranking", () -> rows(invites, R.id.tv_visite_num).equals(Arrays.asList("2")));
        // a third friend registers with the invite code; pulling home down refreshes the previews (event 6)
        HomeTest.<String>api(cb -> PandamanApi.getInstance().requestSmsCode("13800000009", NO_LIFE, cb));
        String code = backend.lastSmsCode("13800000009");
        HomeTest.<com.nordefen.pandaman.bean.LoginRepBean>api(cb -> PandamanApi.getInstance().register("新朋友", "abc12345", "13800000009", "LJC888", code, NO_LIFE, cb));
        ((SmartRefreshLayout) main.findViewById(R.id.refresh_content)).autoRefresh();
        waitFor("refreshed ranking", () -> rows(invites, R.id.tv_visite_num).equals(Arrays.asList("3")));
    }

    @Test
    public void rankingPreviewsShowInHome() {
        home();
        RecyclerView coins = page(0).findViewById(R.id.recy_data);
        waitFor("新币榜", () -> rows(coins, R.id.tv_name).contains("比特币 BTC"));
        RecyclerView tabs = main.findViewById(R.id.recyTop);
        click(tabs.getChildAt(1));
        RecyclerView trades = page(1).findViewById(R.id.recy_data);
        waitFor("交易榜", () -> rows(trades, R.id.tv_name).equals(Arrays.asList("BTC", "ETH", "BNB", "DOGE")));
        click(tabs.getChildAt(2));
        assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.vpager)).getCurrentItem());
        RecyclerView invites = page(2).findViewById(R.id.recy_data);
        waitFor("邀请榜", () -> rows(invites, R.id.tv_name).equals(Arrays.asList("老韭菜")));
    }

    @Test
    public void bannerAndAdOpenTheWebView() {
        home();
        ViewFlipper flipper = main.findViewById(R.id.vfMsg);
        waitFor("banners", () -> flipper.getChildCount() == 2);
        ViewGroup pager = (ViewGroup) ((Banner) main.findViewById(R.id.banner_good)).getChildAt(0);
        click(pager.getChildAt(0));
        assertEquals("https://www.example.com/activity/spring", started(main, "weight.WebViewActivity").getStringExtra("url"));
        click(main.findViewById(R.id.img_adv));
        assertEquals("https://www.example.com/ad/partner", started(main, "weight.WebViewActivity").getStringExtra("url"));
    }

    @Test
    public void announcementsAndLettersListByType() {
        home();
        click(main.findViewById(R.id.vfMsg));
        MsgListActivity notices = next(main, MsgListActivity.class);
        assertEquals("公告", ((com.zenvonix.commonlib.weight.TitleNavigatorBar) notices.findViewById(R.id.navi_title)).getMidText().getText().toString());
        RecyclerView list = notices.findViewById(R.id.recy_data);
        waitFor("notices", () -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("系统维护公告", "谨防诈骗提醒"), rows(list, R.id.tv_title));
    }

    @Test
    public void readingALetterMarksItAndTheListRefreshes() {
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
        waitFor("list refreshed", () -> rows(list, R.id.tv_status).equals(Arrays.asList("已读", "未读")));
    }

    @Test
    public void hotKeywordsAndSearchHistoryUpToNineAndClear() {
        home();
        click(main.findViewById(R.id.tv_search));
        HotSearchActivity search = next(main, HotSearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.recy_data);
        waitFor("hot keywords", () -> rows(hot, R.id.tv_name).equals(Arrays.asList("比特币", "以太坊", "打新")));
        for (int i = 1; i <= 10; i++) {
            ((EditText) search.findViewById(R.id.edit_search)).setText("k" + i);
            click(search.findViewById(R.id.tv_search));
            assertEquals("k" + i, started(search, "view.home.activity.HomeSearchResultActivity").getStringExtra("key"));
        }
        // the history is kept: the screen opened again shows the newest nine
        click(main.findViewById(R.id.tv_search));
        HotSearchActivity again = next(main, HotSearchActivity.class);
        ViewGroup chips = again.findViewById(R.id.llContent);
        assertEquals(View.VISIBLE, again.findViewById(R.id.line_hostrory).getVisibility());
        assertEquals(9, chips.getChildCount());
        assertEquals("k10", ((TextView) chips.getChildAt(0).findViewById(R.id.tvLabel)).getText().toString());
        click(again.findViewById(R.id.img_clear));
        click(popup().getContentView().findViewById(R.id.txt_center));
        assertEquals(0, chips.getChildCount());
        assertTrue(LocalDataUtil.getInstance().getHotSearchList().isEmpty());
    }

    @Test
    public void searchFindsStoredItemsAndOpensThemByType() {
        home();
        click(main.findViewById(R.id.tv_search));
        HotSearchActivity search = next(main, HotSearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.recy_data);
        waitFor("hot keywords", () -> hot.getChildCount() == 3);
        click(hot.getChildAt(0));
        HomeSearchResultActivity results = next(search, HomeSearchResultActivity.class);
        RecyclerView list = results.findViewById(R.id.recy_data);
        waitFor("results", () -> rows(list, R.id.tv_obj).equals(Arrays.asList("比特币 BTC", "比特币突破6.7万美元")));
        click(list.getChildAt(0));
        Intent coin = started(results, "view.quotation.activity.RankingDetailActivity");
        assertEquals("101", coin.getStringExtra("rankid"));
        click(list.getChildAt(1));
        assertEquals("201", started(results, "view.quotation.activity.NewsDetailActivity").getStringExtra("rankid"));
        // a new search from the result page: kept in the history, which the hot-search screen reloads
        ((EditText) results.findViewById(R.id.edit_search)).setText("以太坊");
        click(results.findViewById(R.id.tv_search));
        waitFor("new results", () -> rows(list, R.id.tv_obj).equals(Arrays.asList("以太坊 ETH", "以太坊完成网络升级")));
        ViewGroup chips = search.findViewById(R.id.llContent);
        assertEquals("以太坊", ((TextView) chips.getChildAt(0).findViewById(R.id.tvLabel)).getText().toString());
    }

    @Test
    public void inviteRewardsShowSummaryAndRewards() {
        loginAs("13800000001", "abc12345");
        home();
        click(main.findViewById(R.id.tv_invisite_reward));
        InvisitRewardActivity rewards = next(main, InvisitRewardActivity.class);
        waitFor("summary", () -> text(rewards, R.id.tv_num4).equals("5.000U"));
        assertEquals("2", text(rewards, R.id.tv_num1));
        assertEquals("老韭菜", text(rewards, R.id.tv_name));
        RecyclerView list = rewards.findViewById(R.id.recy_data);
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
        waitFor("posters", () -> posters.getAdapter().getItemCount() == 3 && text(poster, R.id.tv_step).contains("选择海报"));
        ClipboardManager clip = (ClipboardManager) poster.getSystemService(Context.CLIPBOARD_SERVICE);
        click(poster.findViewById(R.id.tv_copy));
        assertEquals("LJC888", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(poster.findViewById(R.id.tv_share_url));
        assertEquals("http://promo.example/", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // the poster (picked image, code, QR) is drawn into a file, which the share popup saves or sends to WeChat
        grantStorage();
        click(poster.findViewById(R.id.tv_share_poster));
        assertTrue(((ImageView) poster.findViewById(R.id.img_scan)).getDrawable() != null);
        waitFor("share popup", () -> popup() != null);
        assertTrue(captured("海报分享").exists());
        View share = popup().getContentView();
        click(share.findViewById(R.id.tv_save));
        assertEquals("已保存至本地", toast());
        click(share.findViewById(R.id.tv_share_friends));
        assertTrue(captured("海报分享").delete());
    }

    @Test
    public void wholeNetworkDataShowsTotalsChartAndTopList() {
        home();
        click(main.findViewById(R.id.tv_controll2));
        WholeNetDataActivity data = next(main, WholeNetDataActivity.class);
        waitFor("totals", () -> text(data, R.id.tv_today).equals("87.3"));
        assertEquals("1", text(data, R.id.tv_all_vips));
        assertEquals("35620418", text(data, R.id.tv_all_accoun));
        java.util.Set<String> days = new java.util.HashSet<>();
        for (int id : new int[]{R.id.tv_day1, R.id.tv_day2, R.id.tv_day3, R.id.tv_day4, R.id.tv_day5, R.id.tv_day6, R.id.tv_day7}) days.add(text(data, id));
        assertEquals(7, days.size());
        RecyclerView top = data.findViewById(R.id.recy_data);
        waitFor("top list", () -> rows(top, R.id.tv_name).contains("比特币 BTC"));
        grantStorage();
        ViewGroup bar = data.findViewById(R.id.navi_title);
        click(bar.getChildAt(1)); // the share icon: the page is captured and shown in the share popup
        waitFor("share popup", () -> popup() != null);
        click(popup().getContentView().findViewById(R.id.tv_save));
        waitFor("saved", () -> "图片已保存到本地！".equals(toast()));
        assertTrue(captured("熊猫人分享").delete());
    }

    /** The text of the last toast (ToastUtils shows it in its own view). */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The newest picture the app saved under its fixed directory with this name prefix. */
    static File captured(String prefix) {
        File[] files = new File("/sdcard/xmr_project").listFiles((d, n) -> n.startsWith(prefix));
        assertTrue(files != null && files.length > 0);
        Arrays.sort(files);
        return files[files.length - 1];
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }
}
