/*
 * Checks the screens behind the 我的 tab against the data in wallet.json. Every test goes the same
 * way: log in, start the app, select tab 4, wait for the user name, then click an entry and follow
 * the activity it starts, with wallet() and fromWallet() adding the wallet screen as a middle
 * step. Popups, toasts, list rows and WebView content are read through the base-class helpers. Pay
 * passwords are typed into the popup's input field, and the toast that follows is compared with
 * the typed digits.
 */
package com.nordefen.pandaman.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nordefen.pandaman.AppTestBase;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.view.MainActivity;
import com.nordefen.pandaman.view.mine.activity.AboutUsActivity;
import com.nordefen.pandaman.view.mine.activity.BagExchangeXMB;
import com.nordefen.pandaman.view.mine.activity.ExchangeDetail;
import com.nordefen.pandaman.view.mine.activity.GoldWallet;
import com.nordefen.pandaman.view.mine.activity.HelpListActivity;
import com.nordefen.pandaman.view.mine.activity.InterestWallet;
import com.nordefen.pandaman.view.mine.activity.MyExchange;
import com.nordefen.pandaman.view.mine.activity.MyWallet;
import com.nordefen.pandaman.view.mine.activity.PromotionWallet;
import com.nordefen.pandaman.view.mine.activity.RechargeCoin;
import com.nordefen.pandaman.view.mine.activity.StockRightWallet;
import com.nordefen.pandaman.view.mine.activity.UserLvDesc;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The 我的 tab's wallets, exchanges, help, customer service and level rights (jobs G14–G26). */
public class WalletJobsTest extends AppTestBase {
    /**
     * Every test in this class runs against the wallet data set instead of the default one.
     */
    @Override
    protected String dataFile() {
        return "src/test/resources/data/wallet.json";
    }

    /** The app from its start, logged in, on the 我的 tab once its user data has arrived. */
    private Activity mine() {
        // 13800000001 is the default user. The empty-exchange test passes 13800000003 instead.
        return mine("13800000001");
    }

    private Activity mine(String mobile) {
        // The login has to come before startApp so that the new main screen starts with a session.
        // Without one, tab 4 would open LoginType instead.
        loginAs(mobile, "abc12345");
        MainActivity main = startApp();
        selectTab(main, 4);
        // Entries on 我的 are only clicked after tvName holds text, that is, after the user centre
        // reply has been bound.
        waitFor("user centre", () -> !text(main, R.id.tvName).isEmpty());
        return main;
    }

    private MyWallet wallet() {
        Activity mine = mine();
        // menuBag opens the wallet, and next() returns the MyWallet activity that this click
        // started.
        click(mine.findViewById(R.id.menuBag));
        return next(mine, MyWallet.class);
    }

    /** The screen the wallet's entry {@code id} opens. */
    private <A extends Activity> A fromWallet(int id, Class<A> screen) {
        // Each call begins a new chain of login, start, 我的 and then the wallet, so no screen state
        // carries over from an earlier call.
        MyWallet w = wallet();
        click(w.findViewById(id));
        return next(w, screen);
    }

    private static View row(Activity a, int listId, int position) {
        // The settle runs first so the RecyclerView lays out its rows.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and
        // .itemView would then throw.
        settle();
        return ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity a, int listId) {
        // Counts the adapter's items rather than the child views, so rows off screen are counted
        // too.
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Types the pay password into the open pay-password popup. */
    private static void typePayPassword(String pwd) {
        ((EditText) popup().getContentView().findViewById(R.id.edtInput)).setText(pwd);
        // Settling after setText lets the popup react to the input before the caller checks the
        // popup or the toast.
        settle();
    }

    @Test
    public void walletOverviewShowsTheBalances() {
        MyWallet w = wallet();
        // The wait ends when tvMoney no longer reads "0.000". The three balances are then checked
        // as strings with three decimals.
        waitFor("balances", () -> !text(w, R.id.tvMoney).equals("0.000"));
        assertEquals("812.500", text(w, R.id.tvMoney));
        assertEquals("3050.000", text(w, R.id.tvMoney2));
        assertEquals("3050.000", text(w, R.id.tvMoney3));
    }

    @Test
    public void depositShowsEachChainsAddressQrAndRules() {
        RechargeCoin r = fromWallet(R.id.tvRecharge, RechargeCoin.class);
        waitFor("address", () -> !text(r, R.id.tvAddress).isEmpty());
        String erc20 = text(r, R.id.tvAddress);
        // The first chain shows an address of 0x followed by 40 lowercase hex digits, and its QR
        // image has to be a real bitmap.
        assertTrue(erc20, erc20.matches("0x[0-9a-f]{40}"));
        assertNotNull(((BitmapDrawable) ((ImageView) r.findViewById(R.id.imgCode)).getDrawable()).getBitmap());
        click(r.findViewById(R.id.rtCopy));
        ClipboardManager clip = (ClipboardManager) r.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(erc20, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The deposit rules are loaded as HTML into web2, and the test looks for the warning
        // against mixing ERC20 and TRC20 addresses.
        assertTrue(shadowOf((WebView) r.findViewById(R.id.web2)).getLastLoadDataWithBaseURL().data.contains("ERC20与TRC20地址不可混用"));

        click(r.findViewById(R.id.llSelectMode));
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) shadowOf(picker).getView()).setValue(1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("USDT", text(r, R.id.tvSelectMode));
        assertEquals(2, count(r, R.id.rvLabel));
        // After switching the currency to USDT there are two chain labels, and the address stays
        // the ERC20 one until a chain is clicked.
        assertEquals(erc20, text(r, R.id.tvAddress));
        click(row(r, R.id.rvLabel, 1));
        assertEquals("TRC20", text(row(r, R.id.rvLabel, 1), R.id.tvLabel));
        // Clicking label 1 (TRC20) changes the address to T followed by 33 uppercase letters or
        // digits.
        assertTrue(text(r, R.id.tvAddress).matches("T[0-9A-Z]{33}"));
    }

    @Test
    public void buyOrSellAsksToConfirmInTheChosenMode() {
        BagExchangeXMB x = fromWallet(R.id.tvExchange, BagExchangeXMB.class);
        // The buy mode lists two offers. Label 1 switches to sell, and the list still holds two
        // offers, now marked 售卖.
        assertEquals(2, count(x, R.id.rvCustom));
        assertEquals("购买", text(row(x, R.id.rvCustom, 0), R.id.tvBuy));
        click(row(x, R.id.rvLabel, 1));
        settle();
        assertEquals(2, count(x, R.id.rvCustom));
        View sell = row(x, R.id.rvCustom, 1).findViewById(R.id.tvBuy);
        assertEquals("售卖", ((TextView) sell).getText().toString());
        click(sell);
        assertTrue(popup().isShowing());
        assertEquals("确认售卖？", text(popup().getContentView(), R.id.txt_tip));
        // txt_center confirms the prompt. The same popup then shows the pay step with tvPayMoney
        // at 1.000.
        click(popup().getContentView().findViewById(R.id.txt_center));
        assertEquals("1.000", text(popup().getContentView(), R.id.tvPayMoney));
        typePayPassword("123456");
        // The toast read after the password is expected to equal the typed digits.
        assertEquals("123456", toast());
    }

    @Test
    public void withdrawGoesToThePromotionWallet() {
        // The wallet's withdraw entry opens PromotionWallet, where tvGetOut opens a popup titled
        // 提现.
        PromotionWallet p = fromWallet(R.id.tvWithdraw, PromotionWallet.class);
        click(p.findViewById(R.id.tvGetOut));
        assertEquals("提现", text(popup().getContentView(), R.id.tvTitle));
    }

    @Test
    public void promotionWalletWithdrawTakesThePayPassword() {
        PromotionWallet p = fromWallet(R.id.llPromotion, PromotionWallet.class);
        assertEquals("3333", text(p, R.id.tvMoney1));
        // The list load0 should hold three records. The withdraw popup shows 1.000 and labels
        // tvLeftHaveMoney as the fee.
        assertEquals(3, count(p, R.id.load0));
        click(p.findViewById(R.id.tvGetOut));
        assertEquals("1.000", text(popup().getContentView(), R.id.tvPayMoney));
        assertEquals("手续费", text(popup().getContentView(), R.id.tvLeftHaveMoney));
        typePayPassword("123456");
        // The popup closes once a password has been typed, and the toast reads it back.
        assertFalse(popup().isShowing());
        assertEquals("123456", toast());
    }

    @Test
    public void equityWalletShowsItsLockAndWithdraws() {
        StockRightWallet s = fromWallet(R.id.llStockRight, StockRightWallet.class);
        // Shows the equity balance and the 30-day lock text, with three records in load1. Its
        // withdraw uses the same pay popup with a different password.
        assertEquals("44444", text(s, R.id.tvMoney3));
        assertEquals("需锁仓30天后开始释放", text(s, R.id.tvDay));
        assertEquals(3, count(s, R.id.load1));
        click(s.findViewById(R.id.tvGetOut));
        typePayPassword("654321");
        assertEquals("654321", toast());
    }

    @Test
    public void interestWalletAsksBeforeSavingOrWithdrawing() {
        InterestWallet i = fromWallet(R.id.llInterest, InterestWallet.class);
        assertEquals("999", text(i, R.id.tvReward3));
        assertEquals(3, count(i, R.id.load2));
        // Saving interest asks first, and confirming closes the popup. Withdrawing interest opens
        // a new prompt with a different tip.
        click(i.findViewById(R.id.rtSave));
        assertEquals("确认将利息存入钱包？", text(popup().getContentView(), R.id.txt_tip));
        click(popup().getContentView().findViewById(R.id.txt_center));
        assertFalse(popup().isShowing());
        click(i.findViewById(R.id.rtWithdraw));
        assertTrue(popup().isShowing());
        assertEquals("确认提现利息？", text(popup().getContentView(), R.id.txt_tip));
    }

    @Test
    public void goldWalletWithdrawTakesThePayPassword() {
        GoldWallet g = fromWallet(R.id.llGold, GoldWallet.class);
        // The gold wallet shows the thaw rule and two lists of three records each. Its withdraw
        // popup shows the unit XMB.
        assertEquals("兑换成功后5日后解冻", text(g, R.id.rt7));
        assertEquals(3, count(g, R.id.load1));
        assertEquals(3, count(g, R.id.load2));
        click(g.findViewById(R.id.tvGetOut));
        assertEquals("XMB", text(popup().getContentView(), R.id.tvDw1));
        typePayPassword("111111");
        assertEquals("111111", toast());
    }

    @Test
    public void myExchangesListsOwnAndOpensTheDetail() {
        Activity mine = mine();
        click(mine.findViewById(R.id.menuExchange));
        MyExchange m = next(mine, MyExchange.class);
        // The default user has exactly one exchange. Its row shows the agency and the name, and
        // clicking rlContent opens ExchangeDetail.
        waitFor("exchanges", () -> count(m, R.id.rvCustom) == 1);
        View r = row(m, R.id.rvCustom, 0);
        assertEquals("星河链私募额度", text(r, R.id.tvAgency));
        assertEquals("xhl_quota", text(r, R.id.tvName));
        click(r.findViewById(R.id.rlContent));
        ExchangeDetail d = next(m, ExchangeDetail.class);
        assertEquals("还未兑换", text(d, R.id.tvState));
        click(d.findViewById(R.id.llWxCode));
        // llWxCode opens a popup on the detail screen.
        assertTrue(popup().isShowing());
    }

    @Test
    public void myExchangesOfAUserWithoutAnyShowTheEmptyState() {
        // User 13800000003 has no exchanges. empty_tip_tv may be absent until the list has loaded,
        // so the null check has to come before isShown.
        Activity mine = mine("13800000003");
        click(mine.findViewById(R.id.menuExchange));
        MyExchange m = next(mine, MyExchange.class);
        waitFor("empty state", () -> m.findViewById(R.id.empty_tip_tv) != null && m.findViewById(R.id.empty_tip_tv).isShown());
        assertEquals("暂时没有数据哦", text(m, R.id.empty_tip_tv));
        assertEquals(0, count(m, R.id.rvCustom));
    }

    @Test
    public void helpCentreListsPageByPage() {
        Activity mine = mine();
        click(mine.findViewById(R.id.menuHelp));
        HelpListActivity h = next(mine, HelpListActivity.class);
        waitFor("help", () -> count(h, R.id.recy_data) > 0);
        // The first page holds ten items. Scrolling 10000 pixels reaches the end of the list, and
        // the page-2 load adds one item, for a total of 11.
        assertEquals(10, count(h, R.id.recy_data));
        assertEquals("Q1", text(row(h, R.id.recy_data, 0), R.id.tv_title));
        assertEquals("A1", text(row(h, R.id.recy_data, 0), R.id.tv_content));
        ((RecyclerView) h.findViewById(R.id.recy_data)).scrollBy(0, 10000);
        waitFor("page 2", () -> count(h, R.id.recy_data) == 11);
    }

    @Test
    public void customerServiceShowsItsRichText() {
        Activity mine = mine();
        click(mine.findViewById(R.id.menuKf));
        AboutUsActivity a = next(mine, AboutUsActivity.class);
        // webIn takes the WebView out of frame_content. The wait ends once rich text has been
        // loaded into it with a base URL.
        WebView web = webIn(a.findViewById(R.id.frame_content));
        waitFor("rich text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("kefu_2024"));
    }

    @Test
    public void levelRightsShowProgressRulesAndShare() {
        Activity mine = mine();
        click(mine.findViewById(R.id.imgRank));
        UserLvDesc l = next(mine, UserLvDesc.class);
        // The wait ends when tvNum1 is set, and then the level name, the progress values, the
        // hidden rtSale2 and the rules HTML are checked.
        waitFor("progress", () -> !text(l, R.id.tvNum1).isEmpty());
        assertEquals("老韭菜", text(l, R.id.tvName));
        assertEquals("1", text(l, R.id.tvNum1));
        assertEquals("/3", text(l, R.id.tvNum11));
        assertEquals("25.0%", text(l, R.id.tvPercent1));
        assertEquals("0.0%", text(l, R.id.tvPercent2));
        assertEquals(View.GONE, l.findViewById(R.id.rtSale2).getVisibility());
        assertTrue(shadowOf((WebView) l.findViewById(R.id.web2)).getLastLoadDataWithBaseURL().data.contains("实名3人"));
        // Storage permissions are granted before the share click, and capturing() wraps that
        // click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        capturing(l.findViewById(R.id.rvShare)::performClick);
        // The share popup may appear after a delay, so the wait checks both that it exists and
        // that it is showing.
        waitFor("share", () -> popup() != null && popup().isShowing());
        assertEquals("熊猫人-等级权益", text(popup().getContentView(), R.id.tv_title));
        // Closing deletes the capture again.
        click(popup().getContentView().findViewById(R.id.frame_base));
        assertFalse(popup().isShowing());
    }

    @Test
    public void teamAndCooperationOpenInviteRewardsAndTheAdForm() {
        Activity mine = mine();
        click(mine.findViewById(R.id.menuTeam));
        // Team and cooperation start activities from another package, so the test compares class
        // names as strings instead of class literals.
        assertEquals("com.nordefen.pandaman.view.home.activity.InvisitRewardActivity",
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        click(mine.findViewById(R.id.menuCooperate));
        assertEquals("com.nordefen.pandaman.view.home.activity.CreateAdActivity",
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
