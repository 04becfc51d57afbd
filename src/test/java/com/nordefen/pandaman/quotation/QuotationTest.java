/*
 * Robolectric tests drive the app from its splash screen into the main screen's 行情榜 tab, then
 * through its nested pagers, lists and detail screens, checking texts, visibility and the records
 * held by the test backend. Most tests enter through openRankings or openFirstCoin, which store
 * the launched main screen in main (and its controller in app) so that next and render can follow
 * the screens it starts; host replaces main with a bare FragmentActivity for the one hand-built
 * list. Rows are read by child index only after waiting through rows, subPage or waitFor, because
 * pages and categories fill in asynchronously. Rx plugin hooks installed by a test are undone
 * after each test.
 */
package com.nordefen.pandaman.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nordefen.pandaman.AppTestBase;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.session.LoginStore;
import com.nordefen.pandaman.view.MainActivity;
import com.nordefen.pandaman.view.home.activity.HomeSearchResultActivity;
import com.nordefen.pandaman.view.home.activity.HotSearchActivity;
import com.nordefen.pandaman.view.home.activity.SplashActivity;
import com.nordefen.pandaman.view.quotation.activity.ForecastRankDetailActivity;
import com.nordefen.pandaman.view.quotation.activity.NewsDetailActivity;
import com.nordefen.pandaman.view.quotation.activity.RankingDetailActivity;
import com.nordefen.pandaman.view.quotation.activity.SupplyRankActivity;
import com.nordefen.pandaman.view.quotation.fragment.RankingBaseFragment;
import com.nordefen.pandaman.view.quotation.fragment.RankingType1Fragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs C1–C12: the 行情榜 tab, its lists, the detail screens and their comment/bottom bars. */
public class QuotationTest extends AppTestBase {
    /**
     * MEMBER sees the members-only group QR on a detail bar, while OTHER gets the VIP offer
     * instead; the comment test uses OTHER as the first author and MEMBER as the replier.
     */
    private static final String MEMBER = "13800000001", OTHER = "13800000003", PWD = "abc12345";
    /**
     * Screen from which next looks for the activity a tap started; openRankings sets it to the
     * main screen and host sets it to a bare host activity.
     */
    private Activity main;
    /**
     * Kept so the forecast test can take the main screen through pause, stop and destroy after its
     * lists are running.
     */
    private ActivityController<MainActivity> app;

    /**
     * Grants both storage permissions to the application before each test, so screens that check
     * them find them already granted.
     */
    @Before
    public void grantStorage() throws Exception {
        // The permissions go on the application shadow, so every activity built afterwards in the
        // test sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Undoes the computation scheduler and error handler hooks a test installs, so one test's
     * TestScheduler and error list do not carry into the next test.
     */
    @After
    public void resetRx() throws Exception {
        RxJavaPlugins.reset();
    }

    // ---- C1 / C2: the top tabs and their category sub-tabs ----

    @Test
    public void topTabsLoadCategoriesAndSwipePastTheLastMovesOn() {
        // The top tab row is read from rvTop, page 0 being the default, which is why the
        // screenshot title below names 韭菜圈.
        RankingBaseFragment f = openRankings();
        rows(rv(f.getView(), R.id.rvTop), R.id.txt_tab, "[韭菜圈, 新币榜, 打新榜, 交易预报, 新闻榜]");
        // Page 1's own rvTop holds the categories loaded for 新币榜, so the nested pager has three
        // pages here.
        rows(rv(topPage(f, 1).getView(), R.id.rvTop), R.id.txt_tab, "[主流币, 平台币, DeFi]");

        // Tapping label 4 both moves the outer pager to page 4 and swaps the header text, as the
        // next two checks show.
        click(rv(f.getView(), R.id.rvTop).getChildAt(4));
        settle();
        assertEquals(4, pager(f.getView()).getCurrentItem());
        assertEquals("新闻榜", text(f.getView(), R.id.tv_tab_title));
        rows(rv(topPage(f, 4).getView(), R.id.rvTop), R.id.txt_tab, "[快讯, 深度]");

        // 打新榜: open its last category, then drag on past it
        click(rv(f.getView(), R.id.rvTop).getChildAt(2));
        // Page 2 is the 打新榜 page; its rvTop child 1 is the category the comment above calls its
        // last.
        View ipo = topPage(f, 2).getView();
        click(rv(ipo, R.id.rvTop).getChildAt(1));
        ViewPager sub = pager(ipo);
        assertEquals(1, sub.getCurrentItem());
        // Renders once so the pagers have measured widths and settled scrolls before the touch
        // events arrive.
        render(main);
        // The inner pager is already on its last page, so the leftward drag is passed on to the
        // outer pager, which moves from page 2 to page 3.
        drag(sub);
        settle();
        assertEquals(3, pager(f.getView()).getCurrentItem());
    }

    @Test
    public void shareTheListScreenshot() {
        RankingBaseFragment f = openRankings();
        // Child 1 of the navi_title bar acts as the share button; capturing wraps the tap that
        // takes the screenshot.
        capturing(((ViewGroup) f.getView().findViewById(R.id.navi_title)).getChildAt(1)::performClick);
        PopupWindow popup = waitForPopup();
        assertEquals("熊猫人-韭菜圈", text(popup.getContentView(), R.id.tv_title));
    }

    // ---- C3: new-coin and IPO lists ----

    @Test
    public void newCoinAndIpoListsByCategoryOpenAnEntry() {
        RankingBaseFragment f = openRankings();
        // Child 1 of the top row is 新币榜; its first category page then lists the entries of that
        // category.
        click(rv(f.getView(), R.id.rvTop).getChildAt(1));
        View coins = topPage(f, 1).getView();
        RecyclerView first = rv(subPage(topPage(f, 1), 0).getView(), R.id.recy_data);
        rows(first, R.id.tv_name, "[比特币 BTC, 以太坊 ETH]");
        assertEquals("上线中", text(first.getChildAt(0), R.id.tv_status));

        click(rv(coins, R.id.rvTop).getChildAt(1));
        RecyclerView platform = rv(subPage(topPage(f, 1), 1).getView(), R.id.recy_data);
        // The 平台币 page fills only after its category is selected, so its single row is awaited
        // before it is read.
        waitFor("平台币 rows", () -> platform.getChildCount() == 1);
        assertEquals("币安币 BNB", text(platform.getChildAt(0), R.id.tv_name));
        click(platform.getChildAt(0));
        // next takes the RankingDetailActivity the row tap started from the main screen.
        RankingDetailActivity detail = next(main, RankingDetailActivity.class);
        assertEquals("币安币 BNB", text(detail, R.id.tv_obj));

        // The 打新榜 rows open the same detail activity; only its title tells the two lists apart.
        click(rv(f.getView(), R.id.rvTop).getChildAt(2));
        RecyclerView ipo = rv(subPage(topPage(f, 2), 0).getView(), R.id.recy_data);
        rows(ipo, R.id.tv_name, "[星河链 XHL]");
        click(ipo.getChildAt(0));
        detail = next(main, RankingDetailActivity.class);
        assertEquals("行情榜-打新榜详情", title(detail));
        assertEquals("星河链 XHL", text(detail, R.id.tv_obj));
    }

    // ---- C4: trade forecast ----

    @Test
    public void tradeForecastReloadsEveryMinute() {
        // The TestScheduler is installed before openRankings so the timers created while the lists
        // load run on it, and time moves only through advanceTimeBy.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RankingBaseFragment f = openRankings();
        click(rv(f.getView(), R.id.rvTop).getChildAt(3));
        RecyclerView rows = rv(subPage(topPage(f, 3), 0).getView(), R.id.recy_data);
        // Page 3's first category shows the forecasts; tv_date holds the price, not a date.
        rows(rows, R.id.tv_name, "[BTC, ETH, BNB, DOGE]");
        assertEquals("67321.45", text(rows.getChildAt(0), R.id.tv_date));

        // Changing the backend record alters only what the next reload returns; the shown row
        // keeps the old price until then.
        backend.records("tradeForecasts").get(0).addProperty("price", 70100.5);
        // After 59 seconds no reload has fired, so the first row still reads 67321.45; the 60th
        // second brings 70100.5.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        settle();
        assertEquals("67321.45", text(rows.getChildAt(0), R.id.tv_date));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor("the minute's reload", () -> "70100.5".equals(text(rows.getChildAt(0), R.id.tv_date)));

        // closing the main screen stops the reloads of this page and of the home page's preview:
        // a reload left running reaches a destroyed page and throws on the main thread
        List<Throwable> thrown = new ArrayList<>();
        // Rx errors from here on are collected instead of being thrown, so a reload that reaches a
        // destroyed page shows up in this list.
        RxJavaPlugins.setErrorHandler(thrown::add);
        app.pause().stop().destroy();
        // Another full minute would fire any reload timer left running after the destroy; the list
        // must stay empty.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        settle();
        assertEquals(new ArrayList<Throwable>(), thrown);
    }

    // ---- C5: news list ----

    @Test
    public void newsListLikeUnlikeAndOpen() {
        loginAs(MEMBER, PWD);
        RankingBaseFragment f = openRankings();
        click(rv(f.getView(), R.id.rvTop).getChildAt(4));
        RecyclerView rows = rv(subPage(topPage(f, 4), 0).getView(), R.id.recy_data);
        rows(rows, R.id.tv_title, "[比特币突破6.7万美元, 以太坊完成网络升级]");
        // The like box shows its count as 点赞(n); one tap takes 6 to 7 and stores star 7 on news
        // record 201, the first row.
        CheckBox like = rows.getChildAt(0).findViewById(R.id.chk_my_zans);
        assertEquals("点赞(6)", like.getText().toString());

        click(like);
        waitFor("like", () -> "点赞(7)".equals(like.getText().toString()));
        assertTrue(like.isChecked());
        assertEquals("7", record("news", "201").get("star").getAsString());
        // a row bound again, as after scrolling, keeps the like
        rows.getAdapter().notifyDataSetChanged();
        // notifyDataSetChanged rebinds every row, so the check state must come from the row's data
        // and not from the old view.
        settle();
        CheckBox bound = rows.getChildAt(0).findViewById(R.id.chk_my_zans);
        assertTrue(bound.isChecked());
        // The rebound box is tapped again, taking the count back from 7 to 6 and the stored star
        // with it.
        click(bound);
        waitFor("unlike", () -> "点赞(6)".equals(bound.getText().toString()));
        assertEquals("6", record("news", "201").get("star").getAsString());

        // Row 1 opens its own news detail, whose title matches that row.
        click(rows.getChildAt(1));
        NewsDetailActivity news = next(main, NewsDetailActivity.class);
        assertEquals("以太坊完成网络升级", text(news, R.id.tv_title));
    }

    // ---- C6 / C8: prophecies ----

    /** No tab builds the type-4 list any more (its page now holds the leek circle): built as the list page would build it. */
    @Test
    public void prophecyListOpensItsDetail() {
        // The arguments are type 4, isMore false and typeId 51, the ones the list page would pass
        // for this list.
        RankingType1Fragment list = new RankingType1Fragment();
        Bundle args = new Bundle();
        args.putInt("type", 4);
        args.putBoolean("isMore", false);
        args.putString("typeId", "51");
        list.setArguments(args);
        // host adds the fragment to a bare activity's content and sets main to that activity, so
        // next finds the detail it starts.
        host(list);
        RecyclerView rows = rv(list.getView(), R.id.recy_data);
        rows(rows, R.id.tv_name, "[老韭菜, 链上观察员]");
        // In this list tv_status holds the coin symbol and the header's tv_title1 is 预言人.
        assertEquals("BTC", text(rows.getChildAt(0), R.id.tv_status));
        assertEquals("预言人", text(list.getView(), R.id.tv_title1));

        click(rows.getChildAt(0));
        ForecastRankDetailActivity detail = next(main, ForecastRankDetailActivity.class);
        // The row's record id 301 reaches the detail as the rankid string extra.
        assertEquals("301", detail.getIntent().getStringExtra("rankid"));
        // Opened from the list, the detail shows the ranking line with the current price 65000 and
        // the forecast 72000, and hides the status line.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.line_ranking).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.line_status).getVisibility());
        assertEquals("65000", text(detail, R.id.tv_ranking));
        assertEquals("72000", text(detail, R.id.tv_forecast_ranking));
    }

    @Test
    public void prophecyDetailFromSearchShowsThePriceKind() {
        // The search path opens the same detail with the status line shown and the price kind
        // labelled, in contrast to the list path above.
        MainActivity home = startApp();
        click(home.findViewById(R.id.tv_search));
        HotSearchActivity hot = next(home, HotSearchActivity.class);
        ((EditText) hot.findViewById(R.id.edit_search)).setText("减半");
        click(hot.findViewById(R.id.tv_search));
        HomeSearchResultActivity search = next(hot, HomeSearchResultActivity.class);
        RecyclerView rows = search.findViewById(R.id.recy_data);
        // The keyword 减半 is expected to match exactly one result, the prophecy.
        waitFor("the search hit", () -> rows.getChildCount() == 1);
        click(rows.getChildAt(0));
        ForecastRankDetailActivity detail = next(search, ForecastRankDetailActivity.class);
        assertEquals("行情榜-预言榜详情", title(detail));
        assertEquals("目前价格", text(detail, R.id.tv_status_title));
        assertEquals("预测价格", text(detail, R.id.tv_ranking_title));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.line_status).getVisibility());
        assertEquals("65000", text(detail, R.id.tv_status));
        assertEquals("BTC", text(detail, R.id.tv_price_name));
        assertEquals("老韭菜", text(detail, R.id.tv_pro_user_name));
    }

    // ---- C7 / C10 / C12: ranking entry detail, supplement, bottom bar ----

    @Test
    public void rankingDetailShowsFactsCopiesPriceAndOpensItsLinks() {
        loginAs(MEMBER, PWD);
        RankingDetailActivity detail = openFirstCoin();
        assertEquals("行情榜-新币榜详情", title(detail));
        assertEquals("67321.45", text(detail, R.id.tv_price));
        assertEquals("币安", text(detail, R.id.tv_line_addr));
        assertEquals("PoW", text(detail, R.id.tv_mode));
        assertEquals("否", text(detail, R.id.tv_is_lock));

        // tv_copy puts the shown price on the clipboard as the primary clip's first item and shows
        // a toast.
        click(detail.findViewById(R.id.tv_copy));
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("67321.45", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        // tv_addr starts a screen whose url extra carries the entry's address; the intent is read
        // from the detail's shadow.
        click(detail.findViewById(R.id.tv_addr));
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals("https://bitcoin.org", web.getStringExtra("url"));

        // member: the group QR, no purchase offer
        View bottom = detail.findViewById(R.id.comBottom);
        assertEquals(View.VISIBLE, bottom.findViewById(R.id.img_group_scan).getVisibility());
        assertEquals(View.GONE, bottom.findViewById(R.id.tv_scan).getVisibility());
        assertEquals("行情交流群", text(bottom, R.id.tv_group_name));
        // the QR is left out of the share screenshot only
        capturing(bottom.findViewById(R.id.tv_share)::performClick);
        // After the capture the QR shows again: it is hidden only while the screenshot is taken.
        waitForPopup();
        assertEquals(View.VISIBLE, bottom.findViewById(R.id.img_group_scan).getVisibility());
        // Tapping the QR opens a popup of its own, which becomes the application's latest popup.
        click(bottom.findViewById(R.id.img_group_scan));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void supplementARankingEntryIsStored() {
        loginAs(OTHER, PWD);
        RankingDetailActivity detail = openFirstCoin();
        click(detail.findViewById(R.id.tv_else));
        SupplyRankActivity supply = next(detail, SupplyRankActivity.class);
        ((EditText) supply.findViewById(R.id.edit_content)).setText("  主网已上线  ");
        click(supply.findViewById(R.id.tv_commit));
        // The supplement screen finishes once the submission completes, which is why its finishing
        // is awaited.
        waitFor("the supplement", supply::isFinishing);
        JsonObject stored = backend.records("supplements").get(0);
        assertEquals("主网已上线", stored.get("content").getAsString());
        // detailsId 101 is the id of the BTC entry that openFirstCoin opens.
        assertEquals("101", stored.get("detailsId").getAsString());
        assertEquals("1", stored.get("type").getAsString());
    }

    @Test
    public void bottomBarLikesSharesAndOffersVipToNonMembers() {
        // Marking ad record 101 members-only before the detail opens makes OTHER, a non-member,
        // get 去开通 instead of the group QR.
        record("ads", "101").addProperty("_onlyMember", true);
        loginAs(OTHER, PWD);
        RankingDetailActivity detail = openFirstCoin();
        View bottom = detail.findViewById(R.id.comBottom);
        // not a member, members-only entry: no group QR but 去开通 → VIP
        assertEquals(View.GONE, bottom.findViewById(R.id.img_group_scan).getVisibility());
        // The VIP screen is checked by its class name string, since the class is not referenced by
        // this test.
        click(bottom.findViewById(R.id.tv_scan));
        assertEquals("com.nordefen.pandaman.view.gold.activity.BecomeVip",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // On the detail bar the like box starts at 点赞(12); a tap stores star 13 on ads record 101,
        // a second tap returns both to 12.
        CheckBox like = bottom.findViewById(R.id.chk_my_zans);
        assertEquals("点赞(12)", like.getText().toString());
        click(like);
        waitFor("like", () -> "点赞(13)".equals(like.getText().toString()));
        assertEquals("13", record("ads", "101").get("star").getAsString());
        click(like);
        waitFor("unlike", () -> "点赞(12)".equals(like.getText().toString()));
        // Renders so the check mark animation ends and the screen is drawn before the screenshot
        // is taken.
        render(detail);

        // share: the screenshot card; saving it counts a forward
        assertEquals("分享(3)", text(bottom, R.id.tv_share));
        capturing(bottom.findViewById(R.id.tv_share)::performClick);
        PopupWindow popup = waitForPopup();
        assertEquals("熊猫人-新币榜-榜单详情", text(popup.getContentView(), R.id.tv_title));
        // Saving the card counts one forward, so the share label moves from 分享(3) to 分享(4).
        capturing(popup.getContentView().findViewById(R.id.tv_save)::performClick);
        waitFor("the forward", () -> "分享(4)".equals(text(bottom, R.id.tv_share)));
    }

    // ---- C9: news detail ----

    @Test
    public void newsDetailShowsBodyLikesCommentsAndShares() {
        loginAs(MEMBER, PWD);
        RankingBaseFragment f = openRankings();
        click(rv(f.getView(), R.id.rvTop).getChildAt(4));
        RecyclerView rows = rv(subPage(topPage(f, 4), 0).getView(), R.id.recy_data);
        waitFor("the news", () -> rows.getChildCount() > 0);
        click(rows.getChildAt(0));
        NewsDetailActivity news = next(main, NewsDetailActivity.class);
        assertEquals("比特币突破6.7万美元", text(news, R.id.tv_title));
        // firstOf searches frame_url depth-first for the WebView; the body is checked through the
        // data last handed to loadDataWithBaseURL.
        android.webkit.WebView web = firstOf(news.findViewById(R.id.frame_url), android.webkit.WebView.class);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("受现货ETF资金持续流入影响"));

        CheckBox like = news.findViewById(R.id.chk_my_zans);
        // On the news detail the like box shows the bare count, 6, with no 点赞 prefix.
        assertEquals("6", like.getText().toString());
        click(like);
        waitFor("like", () -> "7".equals(like.getText().toString()));

        // Tapping the comment entry opens the comment panel, whose frame_all_comments becomes
        // visible.
        click(news.findViewById(R.id.tv_go_my_comment_commit));
        View list = news.findViewById(R.id.comBottomList);
        assertEquals(View.VISIBLE, list.findViewById(R.id.frame_all_comments).getVisibility());
        ((EditText) list.findViewById(R.id.edit_comment)).setText("利好");
        click(list.findViewById(R.id.tv_comment_commit));
        // The header count tv_my_comments moves from empty to 1 once the comment is accepted, then
        // the comment row appears.
        waitFor("the comment count", () -> "1".equals(text(news, R.id.tv_my_comments)));
        RecyclerView comments = rv(list, R.id.recy_data);
        waitFor("the comment", () -> comments.getChildCount() == 1);
        assertEquals("利好", text(comments.getChildAt(0), R.id.tv_hot_comment));

        // Rendered before the share tap so the screenshot is drawn from a laid-out screen.
        render(news);
        capturing(((ViewGroup) news.findViewById(R.id.navi_title)).getChildAt(1)::performClick);
        assertEquals("熊猫人-新闻榜详情", text(waitForPopup().getContentView(), R.id.tv_title));
    }

    // ---- C11: comments ----

    @Test
    public void commentReplyOpenTheThreadAndLikeAComment() {
        loginAs(OTHER, PWD);
        RankingDetailActivity detail = openFirstCoin();
        // OTHER writes the first comment and the detail is closed, so MEMBER later opens a fresh
        // detail that loads it.
        comment(detail, "BTC 还能涨吗");
        detail.finish();

        // The stored login is cleared first so loginAs MEMBER replaces OTHER's session.
        LoginStore.getInstance().clear();
        loginAs(MEMBER, PWD);
        detail = openFirstCoin();
        View bottom = detail.findViewById(R.id.comBottom);
        View list = detail.findViewById(R.id.comBottomList);
        // The bottom bar counts one comment and shows it as the hot comment in line_hot_pl.
        assertEquals("评论(1)", text(bottom, R.id.tv_comment));
        assertEquals(View.VISIBLE, bottom.findViewById(R.id.line_hot_pl).getVisibility());
        assertEquals("BTC 还能涨吗", text(bottom, R.id.tv_hot_comment));
        click(bottom.findViewById(R.id.llComment));
        RecyclerView rows = rv(list, R.id.recy_data);
        waitFor("the comment", () -> rows.getChildCount() == 1);
        assertEquals("链上观察员", text(rows.getChildAt(0), R.id.tv_user_name));

        // Each pass taps the comment to reply to its author, sends one reply and waits for the
        // inline count: i=0 shows 1, i=1 shows 2, i=2 still shows min(3, 2) = 2 and only then
        // shows 查看更多回复.
        String[] replies = {"能", "看好", "长期持有"};
        for (int i = 0; i < replies.length; i++) {
            click(rows.getChildAt(0));
            assertEquals("回复 链上观察员", ((EditText) list.findViewById(R.id.edit_comment)).getHint().toString());
            send(list, replies[i]);
            int shown = Math.min(i + 1, 2);
            boolean more = i == 2;
            waitFor("reply " + i, () -> replies(rows.getChildAt(0)) == shown
                    && more == (more(rows.getChildAt(0)).getVisibility() == View.VISIBLE));
        }
        // two replies inline, the rest behind 查看更多回复
        rows(rv(rows.getChildAt(0), R.id.recy_second_data), R.id.tv_hot_comment, "[能, 看好]");
        // 查看更多回复 switches the panel to the thread list recy_data2, with the header changed to <
        // 回复评论 and all three replies listed.
        click(more(rows.getChildAt(0)));
        RecyclerView thread = rv(list, R.id.recy_data2);
        assertEquals(View.VISIBLE, thread.getVisibility());
        assertEquals("< 回复评论", text(list, R.id.tv_all_comments_num));
        settle();
        rows(thread, R.id.tv_hot_comment, "[能, 看好, 长期持有]");

        // not to yourself
        click(thread.getChildAt(0));
        // MEMBER wrote every reply in the thread, so tapping one shows the toast instead of
        // preparing a reply.
        assertEquals("不能回复自己哦", toast());

        // Tapping the header goes back from the thread to the comment list.
        click(list.findViewById(R.id.tv_all_comments_num));
        assertEquals(View.VISIBLE, rows.getVisibility());
        CheckBox like = rows.getChildAt(0).findViewById(R.id.chk_my_zans);
        // The comment's own like box starts at 0 and shows 1 after one tap.
        assertEquals("0", like.getText().toString());
        click(like);
        waitFor("the comment like", () -> "1".equals(like.getText().toString()));
        assertEquals("1", backend.records("comments").get(backend.records("comments").size() - 1).get("giveupNum").getAsString());
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        loginAs(MEMBER, PWD);
        RankingDetailActivity detail = openFirstCoin();
        View list = detail.findViewById(R.id.comBottomList);
        click(detail.findViewById(R.id.comBottom).findViewById(R.id.llComment));
        // A content of only spaces counts as empty: a toast appears, the count stays 评论(0) and no
        // comment record is stored.
        send(list, "   ");
        settle();
        assertEquals("请输入评论内容", toast());
        assertEquals("评论(0)", text(list, R.id.tv_all_comments_num));
        assertTrue(backend.records("comments").isEmpty());
    }

    // ---- helpers ----

    /** The app from its launcher, then the main screen's 行情榜 tab. */
    private RankingBaseFragment openRankings() {
        // The splash screen is built first and the main screen is built from the intent it
        // started, as the launcher flow would produce.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        app = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        settle();
        MainActivity home = app.get();
        main = home;
        // Tab 1 of the main tab bar is 行情榜.
        click(((TabLayout) home.findViewById(R.id.layout_tab)).getTabAt(1).view);
        settle();
        // The first RankingBaseFragment among the main screen's fragments is returned; none at all
        // fails the test.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof RankingBaseFragment) return (RankingBaseFragment) f;
        }
        throw new AssertionError("no 行情榜");
    }

    private void host(Fragment f) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        main = host;
        // commitNow adds the fragment at once, so its view exists before settle runs the posted
        // work.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
    }

    /** 新币榜 → 主流币 → 比特币 BTC. */
    private RankingDetailActivity openFirstCoin() {
        // Opens 新币榜, takes row 0 of its first category and returns the detail that row starts.
        RankingBaseFragment f = openRankings();
        click(rv(f.getView(), R.id.rvTop).getChildAt(1));
        RecyclerView rows = rv(subPage(topPage(f, 1), 0).getView(), R.id.recy_data);
        click(rows.getChildAt(0));
        return next(main, RankingDetailActivity.class);
    }

    private void comment(Activity detail, String content) {
        click(detail.findViewById(R.id.comBottom).findViewById(R.id.llComment));
        View list = detail.findViewById(R.id.comBottomList);
        send(list, content);
        // The comment counts as posted once the panel's list holds at least one row.
        waitFor("the comment", () -> rv(list, R.id.recy_data).getChildCount() > 0);
    }

    private static void send(View list, String content) {
        ((EditText) list.findViewById(R.id.edit_comment)).setText(content);
        click(list.findViewById(R.id.tv_comment_commit));
    }

    /** A comment row's own 查看更多回复 (its inline replies hold one each). */
    private static View more(View row) {
        // Child 1 of line_more is the 查看更多回复 view for this row only.
        return ((ViewGroup) row.findViewById(R.id.line_more)).getChildAt(1);
    }

    /**
     * Counts only the reply rows attached in the row's inline list, which never exceeds two in the
     * reply test.
     */
    private static int replies(View row) {
        return rv(row, R.id.recy_second_data).getChildCount();
    }

    private JsonObject record(String list, String id) {
        // Linear search by the id property read as a string; an id absent from the list fails the
        // test with that id.
        for (JsonObject o : backend.records(list)) if (id.equals(o.get("id").getAsString())) return o;
        throw new AssertionError(id);
    }

    private static Fragment topPage(RankingBaseFragment f, int i) {
        // Reads page i from the outer pager's adapter; the tests then use its getView as that
        // page's live view.
        return ((android.support.v4.app.FragmentPagerAdapter) pager(f.getView()).getAdapter()).getItem(i);
    }

    /** The category page once the categories are loaded. */
    private static Fragment subPage(Fragment top, int i) {
        android.support.v4.app.FragmentPagerAdapter tabs = (android.support.v4.app.FragmentPagerAdapter) pager(top.getView()).getAdapter();
        // Waits until the categories have loaded far enough that page i exists and has a view, so
        // callers never read a page before it is built.
        waitFor("category " + i, () -> tabs.getCount() > i && tabs.getItem(i).getView() != null);
        return tabs.getItem(i);
    }

    private static ViewPager pager(View root) {
        return root.findViewById(R.id.vp);
    }

    private static RecyclerView rv(View root, int id) {
        return root.findViewById(id);
    }

    private static <V extends View> V firstOf(View root, Class<V> type) {
        // Checks the root before its children, so the first match in depth-first order wins; null
        // when the subtree has none.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = firstOf(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Waits until the list shows these texts, e.g. "[a, b]". */
    private static void rows(RecyclerView rv, int id, String expected) {
        // Compares against List.toString, so order, count and separators must match exactly, e.g.
        // two rows a and b give "[a, b]".
        waitFor(expected, () -> texts(rv, id).toString().equals(expected));
    }

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new java.util.ArrayList<>();
        // Only rows attached as children are read, so rows not laid out are left out of the list.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(text(rv.getChildAt(i), id));
        return out;
    }

    private static String title(Activity a) {
        // Child 2 of navi_title holds the screen title; child 1 is tapped elsewhere as the share
        // button.
        return ((TextView) ((ViewGroup) a.findViewById(R.id.navi_title)).getChildAt(2)).getText().toString();
    }

    /** A moment later the screen is drawn, as a frame would be: pager scrolls settle, animations started (a check mark's) end. */
    private static void render(Activity a) {
        View v = a.getWindow().getDecorView();
        // One second of looper time before the draw lets posted work and pager scrolls finish; the
        // second after it lets animations the draw started end.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The bitmap is at least 1×1, since Bitmap.createBitmap rejects a zero width or height on
        // an unmeasured view.
        v.draw(new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888)));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static PopupWindow waitForPopup() {
        // The latest popup must both exist and be showing, so an earlier dismissed popup does not
        // pass.
        waitFor("the share card", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A finger dragging the pager leftwards. */
    private static void drag(View pager) {
        // All events share the down time t; each event time is t plus the distance moved so far,
        // in milliseconds.
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        // Twelve moves, from x=280 down to x=60 in 20-pixel steps, at times t+20 to t+240, drag
        // 240 pixels leftwards.
        for (int x = 280; x >= 60; x -= 20) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + (300 - x), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger lifts at x=60, 300 ms after going down.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 60, y, 0));
    }
}
