/*
 * Robolectric tests of the 评测榜 tab, running against the data in review.json: openList starts the
 * app, selects tab 2, taps one type in the tab strip and returns the list of the child page whose
 * GO_TYPE argument is 6 plus that type. openItem taps a list row and follows to the
 * EvaluatingDetail pager, whose pages are found by their GO_ID argument through shown, which waits
 * until a page has bound its data. The main and tab fields carry the main screen and the review
 * fragment from openList to the later lookups, so openList must run before openItem or any page
 * lookup on tab.
 */
package com.nordefen.pandaman.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordefen.pandaman.AppTestBase;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.view.MainActivity;
import com.nordefen.pandaman.view.home.activity.HomeSearchResultActivity;
import com.nordefen.pandaman.view.home.activity.HotSearchActivity;
import com.nordefen.pandaman.view.quotation.activity.RankingDetailActivity;
import com.nordefen.pandaman.view.review.activity.EvaluatingDetail;
import com.nordefen.pandaman.view.review.fragment.ReviewListFragment;
import com.zenvonix.commonlib.weight.FrameLayout4Loading;

import org.junit.Test;

/** 评测榜 (E1–E5): the review lists by type, the vertical detail pager and its four detail pages. */
public class ReviewTest extends AppTestBase {

    /**
     * Points the test backend at this class's own data file instead of the base class's.
     */
    @Override
    protected String dataFile() {
        return "src/test/resources/data/review.json";
    }

    /**
     * Screen from which openItem follows the detail it starts; set by openList and by the search
     * test.
     */
    private MainActivity main;
    /**
     * The visible review fragment found by openList; its child fragment manager holds one page per
     * type.
     */
    private ReviewListFragment tab;

    /** The app from its start, on the 评测榜 tab, with the list of the given type (0 新币测评 … 4 推荐) shown. */
    private RecyclerView openList(int type) {
        main = startApp();
        // The first tap on 评测榜 in a process is taken by the login prompt guard.
        for (int i = 0; i < 2 && tab == null; i++) {
            selectTab(main, 2);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ReviewListFragment && f.isVisible()) tab = (ReviewListFragment) f;
            }
        }
        // Child type of the tl strip is the type's tab, e.g. 0 for 新币测评 and 3 for 交易所.
        click(((ViewGroup) tab.getView().findViewById(R.id.tl)).getChildAt(type));
        settle();
        // The page for a type carries GO_TYPE 6 plus the type, so type 0 is "6" and type 1 is "7",
        // as the e1 tests use.
        return (RecyclerView) page(tab.getChildFragmentManager(), "GO_TYPE", String.valueOf(6 + type)).getView().findViewById(R.id.rvCustom);
    }

    /** The fragment whose argument {@code key} is {@code value}. */
    private static Fragment page(FragmentManager fm, String key, String value) {
        for (Fragment f : fm.getFragments()) {
            // Fragments without arguments are skipped; the first match in the manager's list is
            // returned.
            if (f.getArguments() != null && value.equals(f.getArguments().getString(key))) return f;
        }
        throw new AssertionError("no page with " + key + "=" + value);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static String name(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // is why openItem scrolls there first.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvName)).getText().toString();
    }

    /** Taps a row of the list and takes the detail pager it opens, with its pages loaded. */
    private EvaluatingDetail openItem(RecyclerView rv, int position) {
        // Scrolling and settling lays out the row, so its holder exists before the tap.
        rv.scrollToPosition(position);
        settle();
        click(rv.findViewHolderForAdapterPosition(position).itemView);
        EvaluatingDetail detail = next(main, EvaluatingDetail.class);
        settle();
        return detail;
    }

    private static Fragment shown(EvaluatingDetail detail, String id) {
        Fragment f = page(detail.getSupportFragmentManager(), "GO_ID", id);
        // A page counts as shown once its tv_obj text is filled in, i.e. its detail data has been
        // bound.
        waitFor("detail " + id, () -> !text(f, R.id.tv_obj).isEmpty());
        return f;
    }

    @Test
    public void e1_sortChipFiltersTheList() {
        RecyclerView rv = openList(0);
        // Type 0 first lists ten 公链 entries; its chip list has two chips.
        waitFor("公链 list", () -> rv.getAdapter().getItemCount() == 10);
        assertEquals("公链1", name(rv, 0));
        RecyclerView chips = (RecyclerView) page(tab.getChildFragmentManager(), "GO_TYPE", "6").getView().findViewById(R.id.rvTopList);
        assertEquals(2, chips.getAdapter().getItemCount());
        // Chip 1 filters the same list down to the single 应用 entry.
        click(chips.findViewHolderForAdapterPosition(1).itemView);
        waitFor("应用 list", () -> rv.getAdapter().getItemCount() == 1);
        settle();
        assertEquals("应用币", name(rv, 0));
    }

    @Test
    public void e1_mainstreamSendsNoRequestAndStaysEmpty() {
        RecyclerView rv = openList(1);
        settle();
        View content = page(tab.getChildFragmentManager(), "GO_TYPE", "7").getView();
        assertEquals(1, ((RecyclerView) content.findViewById(R.id.rvTopList)).getAdapter().getItemCount());
        // getReviewList has no endpoint for 主流: no reply comes, the list keeps loading.
        assertEquals(0, rv.getAdapter().getItemCount());
        FrameLayout4Loading frame = content.findViewById(R.id.frame_load);
        // The loading view of the page's FrameLayout4Loading stays visible because no reply
        // arrives.
        assertEquals(View.VISIBLE, frame.views.get(FrameLayout4Loading.TYPE_LOADING).getVisibility());
    }

    @Test
    public void e1_nonMemberIsOfferedVip() {
        // This account is not a member, so opening the list brings up a popup holding rl_vip.
        loginAs("13800000002", "abc12345");
        openList(0);
        waitFor("VIP offer", () -> popup() != null);
        PopupWindow pop = popup();
        assertTrue(pop.isShowing());
        assertNotNull(pop.getContentView().findViewById(R.id.rl_vip));
    }

    @Test
    public void e2_pagerShowsTappedAndNextAndLoadsMoreWhenLoggedIn() {
        loginAs("13800000001", "abc12345");
        RecyclerView rv = openList(0);
        waitFor("公链 list", () -> rv.getAdapter().getItemCount() == 10);
        settle();
        assertNull("a member gets no VIP offer", popup());
        // Row 8 is tapped: the pager opens on item 8 and has loaded both that entry (2009) and the
        // next one (2010).
        EvaluatingDetail detail = openItem(rv, 8);
        android.support.v4.view.ViewPager vp = detail.findViewById(R.id.vp);
        assertEquals(8, vp.getCurrentItem());
        assertEquals("公链9", text(shown(detail, "2009"), R.id.tv_obj));
        assertEquals("公链10", text(shown(detail, "2010"), R.id.tv_obj));
        // Logged in, reaching near the end fetches the next page, growing the pager from 10 to 12
        // items.
        waitFor("next page", () -> vp.getAdapter().getCount() == 12);
    }

    @Test
    public void e2_noMorePagesWithoutLogin() {
        RecyclerView rv = openList(0);
        waitFor("公链 list", () -> rv.getAdapter().getItemCount() == 10);
        settle();
        EvaluatingDetail detail = openItem(rv, 8);
        settle();
        // Without a login the same tap leaves the pager at the first page's 10 items.
        assertEquals(10, ((android.support.v4.view.ViewPager) detail.findViewById(R.id.vp)).getAdapter().getCount());
    }

    @Test
    public void e3_newCoinDetailOpensItsRankingEntry() {
        RecyclerView rv = openList(0);
        waitFor("公链 list", () -> rv.getAdapter().getItemCount() == 10);
        settle();
        EvaluatingDetail detail = openItem(rv, 1);
        // Row 1 is entry 2002, whose labels show 0.2 and 否 and whose like box reads 点赞(2).
        Fragment f = shown(detail, "2002");
        assertEquals("0.2", text(f, R.id.tvLabel1));
        assertEquals("否", text(f, R.id.tvLabel3));
        assertEquals("点赞(2)", text(f, R.id.chk_my_zans));
        // llLabel5 opens the matching ranking entry, whose name is awaited on the new screen.
        click(f.getView().findViewById(R.id.llLabel5));
        RankingDetailActivity entry = next(detail, RankingDetailActivity.class);
        TextView name = entry.findViewById(R.id.tv_obj);
        waitFor("ranking entry", () -> "公链2".contentEquals(name.getText()));
    }

    @Test
    public void e4_exchangeDetail() {
        RecyclerView rv = openList(3);
        waitFor("交易所 list", () -> rv.getAdapter().getItemCount() == 2);
        settle();
        assertEquals("乙交易所", name(rv, 1));
        // Row 0 of type 3 is entry 7001; its type line shows the rank text and tvLabel1 the figure
        // 350.
        Fragment f = shown(openItem(rv, 0), "7001");
        assertEquals("甲交易所", text(f, R.id.tv_obj));
        assertEquals("非小号排名 12", text(f, R.id.tv_ob_type));
        assertEquals("350", text(f, R.id.tvLabel1));
    }

    @Test
    public void e5_mainstreamDetailFromSearchResult() {
        main = startApp();
        click(main.findViewById(R.id.tv_search));
        HotSearchActivity hot = next(main, HotSearchActivity.class);
        ((EditText) hot.findViewById(R.id.edit_search)).setText("比特币");
        click(hot.findViewById(R.id.tv_search));
        Activity search = next(hot, HomeSearchResultActivity.class);
        RecyclerView rv = search.findViewById(R.id.recy_data);
        // The keyword 比特币 is expected to return exactly one result, the mainstream entry 3001.
        waitFor("search result", () -> rv.getAdapter().getItemCount() == 1);
        settle();
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        EvaluatingDetail detail = next(search, EvaluatingDetail.class);
        Fragment f = shown(detail, "3001");
        assertEquals("比特币 BTC", text(f, R.id.tv_obj));
        assertEquals("60000", text(f, R.id.tvLabel1));
    }

    @Test
    public void e5_famousPersonDetailListsTheirCalls() {
        RecyclerView rv = openList(2);
        waitFor("名人榜 list", () -> rv.getAdapter().getItemCount() == 2);
        settle();
        // Row 0 of type 2 is entry 5001; its rvHistory lists two calls, the first showing 3倍 in
        // tv2.
        Fragment f = shown(openItem(rv, 0), "5001");
        assertEquals("投资人李先生", text(f, R.id.tv_obj));
        RecyclerView calls = f.getView().findViewById(R.id.rvHistory);
        assertEquals(2, calls.getAdapter().getItemCount());
        View row = calls.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(row);
        assertEquals("3倍", ((TextView) row.findViewById(R.id.tv2)).getText().toString());
        assertTrue(text(f, R.id.tv_ob_type).contains("投资人"));
    }
}
