/*
 * Robolectric tests of the gold-pavilion tab, VIP purchase and the pay-password popup, driven from
 * a real app start with the helpers inherited from AppTestBase. openGold logs a test user in and
 * selects tab 3. child and firstRow then find the tab's child fragments and wait for their lists,
 * and enterPayPassword waits for the password popup and types into it. userCenter asks the API for
 * the account afterwards, so each purchase is checked by its effect on membership and USDT balance
 * as well as by the screens it opens. becomeVipFromGold and buyType together take a non-member
 * from the membership popup to the buy button of one member type.
 */
package com.nordefen.pandaman.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nordefen.pandaman.AppTestBase;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.UserCenterBean;
import com.nordefen.pandaman.view.MainActivity;
import com.nordefen.pandaman.view.gold.activity.BecomeVip;
import com.nordefen.pandaman.view.gold.activity.ExchangeSuc;
import com.nordefen.pandaman.view.gold.activity.QuotaExchangeRuler;
import com.nordefen.pandaman.view.gold.fragment.GoldPavilionFragment;
import com.nordefen.pandaman.view.gold.fragment.QuotaExchangeFragment;
import com.nordefen.pandaman.view.gold.fragment.SmallMsgFragment;
import com.nordefen.pandaman.view.home.activity.QuotaExchangeDetail;
import com.nordefen.pandaman.view.home.activity.SmallMsgDetail;
import com.nordefen.pandaman.view.home.activity.UserDetail;
import com.nordefen.pandaman.view.mine.activity.ChangePwd;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.LoadingCallback;

import io.reactivex.ObservableTransformer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 藏金阁, quota exchange and VIP (F1–F8) and the pay-password popup (I5), from the app's start. */
public class GoldTest extends AppTestBase {

    /** Logs in, starts the app from its launcher and opens the 藏金阁 tab. */
    private MainActivity openGold(String mobile) {
        // Every test user shares this password; only the mobile number picks the account.
        loginAs(mobile, "abc12345");
        MainActivity main = startApp();
        TabLayout tabs = main.findViewById(R.id.layout_tab);
        // The first choice of tab 2/3 only marks the login prompt (LoginPromptGuard) and goes back.
        while (tabs.getSelectedTabPosition() != 3) selectTab(main, 3);
        // Lets the tab's fragments and their first requests settle before callers look for rows.
        settle();
        return main;
    }

    /**
     * Searches only the children of a GoldPavilionFragment among the main screen's fragments and
     * returns the first match; it returns null while the tab has not been built, which firstRow's
     * wait allows for.
     */
    private static <F extends Fragment> F child(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoldPavilionFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c)) return type.cast(c);
                }
            }
        }
        return null;
    }

    /** The first row of a 藏金阁 list once it has loaded. */
    private static View firstRow(MainActivity main, Class<? extends Fragment> type) {
        // child is looked up again on each poll because the fragment may be created after the wait
        // starts; one laid-out row is enough.
        waitFor("the list", () -> child(main, type) != null
                && ((RecyclerView) child(main, type).getView().findViewById(R.id.rvCustom)).getChildCount() > 0);
        return ((RecyclerView) child(main, type).getView().findViewById(R.id.rvCustom)).getChildAt(0);
    }

    /**
     * Counts the children of the tab strip with id tl; the tests expect 2 for both a member and a
     * non-member.
     */
    private static int tabCount(MainActivity main) {
        return ((ViewGroup) main.findViewById(R.id.tl)).getChildCount();
    }

    /** Waits for the pay-password popup and types the password into it. */
    private static void enterPayPassword(String pwd) {
        // Requiring edtInput keeps another showing popup, such as the membership offer, from
        // passing this wait.
        waitFor("the pay-password popup", () -> popup() != null && popup().isShowing()
                && popup().getContentView().findViewById(R.id.edtInput) != null);
        settle();
        ((EditText) popup().getContentView().findViewById(R.id.edtInput)).setText(pwd);
        // No confirm button is pressed; the tests go straight on to the next screen after this
        // settle.
        settle();
    }

    /** The logged-in user's account as the app reads it. */
    private static UserCenterBean userCenter() {
        // A one-element array lets the anonymous callback hand its result back to this method.
        UserCenterBean[] out = new UserCenterBean[1];
        // An identity transformer, so the request runs without any lifecycle binding.
        ObservableTransformer<Object, Object> none = upstream -> upstream;
        // Only onSuccess stores anything, so a failed request leaves out[0] null and the wait
        // below does not pass.
        PandamanApi.getInstance().getUserCenter(none, new LoadingCallback<UserCenterBean>() {
            @Override public void onSuccess(BaseResult<UserCenterBean> t) { out[0] = t.getData(); }
            @Override public void hideLoading() { }
        });
        waitFor("the user centre", () -> out[0] != null);
        return out[0];
    }

    /** A non-member sees the tabs and is offered membership (PopBecomeVip); it leads to BecomeVip. */
    private BecomeVip becomeVipFromGold(String mobile) {
        MainActivity main = openGold(mobile);
        // The membership offer appears on its own when a non-member opens the tab.
        waitFor("the membership popup", () -> popup() != null && popup().isShowing());
        assertEquals(2, tabCount(main));
        click(popup().getContentView().findViewById(R.id.rl_vip));
        BecomeVip vip = next(main, BecomeVip.class);
        waitFor("the member types", () -> vip.findViewById(R.id.rtBuy) != null);
        return vip;
    }

    /** Shows the carousel page of the type at [index] and taps its buy button. */
    private static void buyType(BecomeVip vip, int index) {
        // The pager is moved by index from its current item, so index 0 keeps the page shown and 1
        // moves one page on.
        ViewPager pager = vip.findViewById(R.id.pager);
        pager.setCurrentItem(pager.getCurrentItem() + index);
        settle();
        // The page stays null if no resumed fragment's "title" matches the member name at that
        // index, and the click below then throws.
        View page = null;
        for (Fragment f : vip.getSupportFragmentManager().getFragments()) {
            // Several fragments of the carousel can have views at once, so only a resumed one
            // whose title argument equals vip.getList().get(index).getMembername() counts.
            if (f.getView() != null && f.isResumed() && f.getArguments().getString("title")
                    .equals(vip.getList().get(index).getMembername())) {
                page = f.getView();
            }
        }
        click(page.findViewById(R.id.rtBuy));
        settle();
    }

    @Test
    public void memberBrowsesHearsayAndPaysToViewItsDetail() {
        MainActivity main = openGold("13800000001");
        // A member also sees two tabs.
        assertEquals(2, tabCount(main));
        View row = firstRow(main, SmallMsgFragment.class);
        assertEquals("链上观察员", ((TextView) row.findViewById(R.id.tvNickName)).getText().toString());
        assertEquals("据悉下月上线主流交易所。", ((TextView) row.findViewById(R.id.tvMsg)).getText().toString());

        // The author's button on a row opens the author's page.
        click(row.findViewById(R.id.rtRelease));
        assertEquals(UserDetail.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Viewing more of a row asks for the pay password first, and the detail screen opens only
        // after the correct one is typed.
        click(row.findViewById(R.id.tvLookMore));
        enterPayPassword("123456");
        SmallMsgDetail detail = next(main, SmallMsgDetail.class);
        // The detail is filled in asynchronously, so the wait is on its first label before the
        // values are compared.
        waitFor("the hearsay detail", () -> !text(detail, R.id.tvLabel1).isEmpty());
        assertEquals("星河链 XHL", text(detail, R.id.tvLabel1));
        assertEquals("0.015", text(detail, R.id.tvLabel2));
        assertEquals("200.00%", text(detail, R.id.tvLabel4));
    }

    @Test
    public void quotaExchangeListDetailEligibilityPurchaseAndSuccess() {
        MainActivity main = openGold("13800000001");
        // Child 1 of the tab strip switches to the quota exchange list.
        click(((ViewGroup) main.findViewById(R.id.tl)).getChildAt(1));
        View row = firstRow(main, QuotaExchangeFragment.class);
        assertEquals("星河链私募额度", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("5000", ((TextView) row.findViewById(R.id.tvNum)).getText().toString());

        click(row);
        QuotaExchangeDetail detail = next(main, QuotaExchangeDetail.class);
        waitFor("the quota detail", () -> !text(detail, R.id.tvLabel1).isEmpty());
        assertEquals("0.02", text(detail, R.id.tvLabel2));
        assertEquals("100.000", text(detail, R.id.tvLabel4));
        click(detail.findViewById(R.id.llRight));
        assertTrue("the WeChat QR popup", popup().isShowing());
        // Dismissed so that this popup is no longer showing when later steps inspect popup().
        popup().dismiss();

        click(detail.findViewById(R.id.tvExchange));
        // next is given the detail screen, because the rules screen is started from it, not from
        // the main screen.
        QuotaExchangeRuler ruler = next(detail, QuotaExchangeRuler.class);
        waitFor("the rules", () -> !text(ruler, R.id.tvDay2).isEmpty());
        assertEquals("达标", text(ruler, R.id.tvVip2));
        assertEquals("持币总数达到1000枚", text(ruler, R.id.tvNum));
        assertEquals("达标", text(ruler, R.id.tvDay2));

        click(ruler.findViewById(R.id.tvQuotaExchange));
        enterPayPassword("123456");
        ExchangeSuc suc = next(ruler, ExchangeSuc.class);
        assertEquals("星河链私募额度", text(suc, R.id.tvName));
        assertEquals("5000", text(suc, R.id.tvNum));
        assertEquals("100.000", text(suc, R.id.tvTotalPrice));
        // The balance is parsed from the account's text, so the comparison uses a 0.001 tolerance.
        assertEquals(700.0, Double.parseDouble(userCenter().getTotalUSDT()), 0.001);
    }

    @Test
    public void ineligibleUserCannotExchange() {
        // The second test user does not meet the rules for this exchange.
        loginAs("13800000002", "abc12345");
        // The rules screen is launched directly with the four extras it reads, instead of through
        // the list.
        QuotaExchangeRuler ruler = launch(QuotaExchangeRuler.class, new Intent()
                .putExtra("GO_ID", "1").putExtra("GO_ID2", "851").putExtra("NUM", "5000").putExtra("GO_PRICE", "100.000"));
        waitFor("the rules", () -> !text(ruler, R.id.tvDay2).isEmpty());
        assertEquals("不达标", text(ruler, R.id.tvVip2));
        assertEquals("不达标", text(ruler, R.id.tvNum2));
        click(ruler.findViewById(R.id.tvQuotaExchange));
        // Neither the pay-password popup nor any next screen appears for an ineligible user.
        assertTrue(popup() == null || !popup().isShowing());
        assertNull(shadowOf(ruler).getNextStartedActivity());
    }

    @Test
    public void becomeVipFromTheBalance() {
        BecomeVip vip = becomeVipFromGold("13800000002");
        assertEquals("立即开通", text(vip, R.id.rtBuy));
        // The first type's rights: its two benefit pictures.
        assertEquals(2, ((RecyclerView) vip.findViewById(R.id.rvRight)).getAdapter().getItemCount());
        // Index 0 is the type whose rights the two pictures above belong to.
        buyType(vip, 0);
        enterPayPassword("123456");
        // The VIP screen closes itself once the purchase succeeds.
        waitFor("the purchase", vip::isFinishing);
        assertEquals("购买成功", toast());
        UserCenterBean me = userCenter();
        assertTrue(me.isMember());
        // A 0.001 tolerance because the balance is parsed from text.
        assertEquals(90.0, Double.parseDouble(me.getTotalUSDT()), 0.001);
    }

    @Test
    public void vipRefusedForTooLittleBalance() {
        BecomeVip vip = becomeVipFromGold("13800000002");
        // Type 1 is refused before any password is asked for, which the missing edtInput popup
        // below confirms.
        buyType(vip, 1);
        waitFor("the refusal", () -> "USDT余额不足，请先充值".equals(toast()));
        // The refusal also shows a dialog, found as the latest one Robolectric recorded.
        assertTrue("the balance dialog", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(popup().getContentView().findViewById(R.id.edtInput) != null && popup().isShowing());
        assertFalse(userCenter().isMember());
    }

    @Test
    public void vipRefusedForAWrongPayPassword() {
        BecomeVip vip = becomeVipFromGold("13800000002");
        buyType(vip, 0);
        enterPayPassword("654321");
        waitFor("the refusal", () -> "交易密码错误".equals(toast()));
        assertFalse(vip.isFinishing());
        UserCenterBean me = userCenter();
        assertFalse(me.isMember());
        // 120 is this user's balance, left unchanged by the refusal; against the 90 left after the
        // successful type-0 purchase in becomeVipFromTheBalance, that type costs 30.
        assertEquals(120.0, Double.parseDouble(me.getTotalUSDT()), 0.001);
    }

    @Test
    public void noPayPasswordLeadsToSettingOne() {
        // The third test user has no pay password, so buying leads to setting one instead of to
        // the popup.
        BecomeVip vip = becomeVipFromGold("13800000003");
        buyType(vip, 0);
        waitFor("the notice", () -> "请先设置交易密码".equals(toast()));
        Intent next = shadowOf(vip).getNextStartedActivity();
        assertEquals(ChangePwd.class.getName(), next.getComponent().getClassName());
        // GO_TYPE 1 is what the VIP screen passes when it sends the user on to set a pay password;
        // -1 would mean the extra is missing.
        assertEquals(1, next.getIntExtra("GO_TYPE", -1));
    }
}
