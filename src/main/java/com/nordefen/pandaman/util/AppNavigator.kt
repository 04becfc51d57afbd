package com.nordefen.pandaman.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.nordefen.pandaman.constant.GO_CODE
import com.nordefen.pandaman.constant.GO_ID
import com.nordefen.pandaman.constant.GO_TEL
import com.nordefen.pandaman.constant.GO_TITLE
import com.nordefen.pandaman.constant.GO_TYPE
import com.zenvonix.wt.projectbaselib.dialog.TipDialog
import java.io.Serializable

/**
 * Opens the app's screens with the extras each one reads. Screens are named by class name, so this
 * hub does not tie every screen into one another's build. Java reaches it as `INSTANCE`,
 * `instance` or `navigator`; [Navigator] holds the calls written as `AppNavigator.Navigator.x`.
 */
object AppNavigator {
    @JvmField
    val instance = this

    @JvmField
    val navigator = this

    private const val LOGIN_TYPE = "view.mine.activity.LoginType"
    private const val CHANGE_PWD = "view.mine.activity.ChangePwd"
    private const val INVITE_REWARD = "view.home.activity.InvisitRewardActivity"
    private const val POSTER = "view.home.activity.ExtensionPosterActivity"
    private const val USER_DETAIL = "view.home.activity.UserDetail"
    private const val CREATE_AD = "view.home.activity.CreateAdActivity"

    /** The publish screens of the author page's picker, by its index. */
    private val releaseScreens = arrayOf(
        "view.home.activity.ReleaseCurrencyProphesy", "view.home.activity.ReleaseExchangeProphesy",
        "view.home.activity.ReleaseOtherProphesy", "view.home.activity.ReleaseSmallMsg",
        "view.home.activity.ReleaseQuotaExchange"
    )

    /** Starts com.nordefen.pandaman.[screen]; from a non-Activity context in a new task. */
    private fun start(context: Context?, screen: String, flags: Int = 0, extras: Intent.() -> Unit = {}) {
        context ?: return
        val intent = Intent().setClassName(context, "com.nordefen.pandaman.$screen").addFlags(flags).apply(extras)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private const val NEW_STACK = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    // Main screen, as a fresh stack once logged in or registered
    fun toMain(context: Context) = start(context, "view.MainActivity", NEW_STACK)
    fun navigateToMain(context: Context) = toMain(context)

    // Login: the chooser; [clearStack] when the session has ended, so Back leads to no old screen
    fun toLogin(context: Context) = start(context, LOGIN_TYPE)
    fun openLogin(context: Context, clearStack: Boolean) = start(context, LOGIN_TYPE, if (clearStack) NEW_STACK else 0)
    fun navigateToLogin(context: Context, clearStack: Boolean) = openLogin(context, clearStack)
    /** [type] 1 password login, 0 SMS-code login. */
    fun openLogin(context: Context, type: Int) = start(context, "view.mine.activity.LoginActivity") { putExtra("type", type) }
    fun openRegister(context: Context) = start(context, "view.mine.activity.RegisterActivity")
    fun navigateToForgetPwd(context: Context) = start(context, "view.mine.activity.ForgotPwdStep1")

    // Passwords: type 0 login password, 1 pay password, 2 reset after the SMS check
    fun changePassword(context: Context, type: Int) = start(context, CHANGE_PWD) { putExtra(GO_TYPE, type) }
    fun openPwdPage(context: Context, type: Int) = changePassword(context, type)
    fun checkForgetPayPwd(context: Context, type: Int) = changePassword(context, type)
    fun openNextStep(context: Context, type: Int, phone: String?, code: String?) = start(context, CHANGE_PWD) {
        putExtra(GO_TYPE, type)
        putExtra(GO_TEL, phone)
        putExtra(GO_CODE, code)
    }

    // 我的 menu
    fun openSettings(context: Context) = start(context, "view.mine.activity.AppSet")
    fun openEditData(context: Context) = start(context, "view.mine.activity.EditUserData")
    fun openAvatar(context: Context, url: String?) = openEditData(context)
    fun openSafety(context: Context) = start(context, "view.mine.activity.NameAuth")
    fun openBag(context: Context) = start(context, "view.mine.activity.MyWallet")
    fun openLevelRights(context: Context) = start(context, "view.mine.activity.UserLvDesc")
    fun openExchange(context: Context) = start(context, "view.mine.activity.MyExchange")
    fun startExchangeDetail(context: Context, id: String?) = start(context, "view.mine.activity.ExchangeDetail") { putExtra(GO_ID, id) }
    fun openHelp(context: Context) = start(context, "view.mine.activity.HelpListActivity")
    fun openKf(context: Context) = start(context, "view.mine.activity.AboutUsActivity")
    fun openCooperate(context: Context) = start(context, CREATE_AD)
    fun openTeam(context: Context) = start(context, INVITE_REWARD)
    fun openInvite(context: Context) = start(context, POSTER)
    fun openRelease(context: Context) = start(context, USER_DETAIL)

    // Wallets; withdrawing is done in the promotion wallet
    fun navigateToRecharge(context: Context) = start(context, "view.mine.activity.RechargeCoin")
    fun navigateToExchange(context: Context) = start(context, "view.mine.activity.BagExchangeXMB")
    fun navigateToPromotion(context: Context) = start(context, "view.mine.activity.PromotionWallet")
    fun navigateToStockRight(context: Context) = start(context, "view.mine.activity.StockRightWallet")
    fun navigateToInterest(context: Context) = start(context, "view.mine.activity.InterestWallet")
    fun navigateToGold(context: Context) = start(context, "view.mine.activity.GoldWallet")
    fun navigateToWithdraw(context: Context) = navigateToPromotion(context)
    fun openCashWithdraw(context: Context) = navigateToPromotion(context)

    /** Tells that the balance is too low and offers the deposit screen. */
    fun showHasChangeMoneyDialog(context: Context) = TipDialog(context, "余额不足,请先充值") { navigateToRecharge(context) }.show()

    // Home
    fun openMessages(context: Context, type: Int) = start(context, "view.home.activity.MsgListActivity") { putExtra("type", type) }
    fun openMessageDetail(context: Context, id: String?) = start(context, "view.home.activity.MsgDetailActivity") { putExtra("id", id) }
    fun openSearch(context: Context) = start(context, "view.home.activity.HotSearchActivity")
    fun openSearch(context: Context, key: String?) = start(context, "view.home.activity.HomeSearchResultActivity") { putExtra("key", key) }
    fun openInvisiteReward(context: Context) = start(context, INVITE_REWARD)
    fun openMyInviteCode(context: Context) = start(context, POSTER)
    fun openUserDetail(context: Context) = start(context, USER_DETAIL)
    fun openUserProfile(context: Context, userId: String?) = start(context, USER_DETAIL)
    /** The author page's publish picker: 0 coin, 1 exchange, 2 other prophecy, 3 hearsay, 4 quota exchange. */
    fun openTab(context: Context, index: Int) = start(context, releaseScreens[index])

    // Home shortcuts
    fun openControl2(context: Context) = start(context, "view.home.activity.WholeNetDataActivity")
    fun openControl3(context: Context) = start(context, POSTER)
    fun openControl4(context: Context) = start(context, "view.home.activity.PracticalTool")
    fun openControl5(context: Context) = start(context, "view.home.activity.UploadList")
    fun openControl6(context: Context) = start(context, CREATE_AD)
    fun openControl7(context: Context) = start(context, "view.home.activity.SearchResult") { putExtra(GO_TITLE, "") }

    // Web pages
    fun openWebPage(context: Context, title: String?, url: String?) = start(context, "weight.WebViewActivity") {
        putExtra("title", title)
        putExtra("url", url)
    }
    fun startWebView(context: Context, title: String?, url: String?) = openWebPage(context, title, url)
    fun openUrl(context: Context, title: String?, url: String?) = openWebPage(context, title, url)

    // Rankings: [type] is the list (0 新币榜, 2 打新榜, 4 预言榜); the backend's type is one more
    fun startAdDetail(context: Context, id: String?, type: Int) = start(context, "view.quotation.activity.RankingDetailActivity") {
        putExtra("rankid", id)
        putExtra("type", type)
    }
    fun openDetail(context: Context, id: String?, type: Int) = startAdDetail(context, id, type)
    /** A prophecy; [proType] 0 coin, 1 exchange, 2 other. */
    fun startProphecyDetail(context: Context, id: String?, proType: Int) = start(context, "view.quotation.activity.ForecastRankDetailActivity") {
        putExtra("rankid", id)
        putExtra("type", 4)
        putExtra("proType", proType)
    }
    fun openItemDetail(context: Context, id: String?, proType: Int) = startProphecyDetail(context, id, proType)
    fun startPostDetail(context: Context, id: String?) = start(context, "view.quotation.activity.NewsDetailActivity") { putExtra("rankid", id) }
    fun openDetailPage(context: Context, id: String?) = startPostDetail(context, id)
    /** The supplement form; [type] is already the backend's type. */
    fun openRankComments(context: Context, id: String?, type: Int) = start(context, "view.quotation.activity.SupplyRankActivity") {
        putExtra("rankid", id)
        putExtra("type", type)
    }

    // Leek circle
    fun openLeekCircleDetail(context: Context, id: String?) = start(context, "view.quotation.activity.LeekCircleDetailActivity") { putExtra("id", id) }
    fun openLabelTopic(context: Context, id: String?, label: String?) = start(context, "view.quotation.activity.TitleListActivity") {
        putExtra("id", id)
        putExtra("title", label)
    }
    fun openLoggedInPage(context: Context) = start(context, "view.quotation.activity.AddLeekCircleActivity")

    // Reviews: the vertical pager, on the one item alone when [single]
    fun openTypedDetail(context: Context?, type: String?, id: String?, single: Boolean) = start(context, "view.review.activity.EvaluatingDetail") {
        putExtra(GO_TYPE, type)
        putExtra(GO_ID, id)
        putExtra("isSingle", single)
    }

    // VIP
    fun goVip(context: Context) = start(context, "view.gold.activity.BecomeVip")
    fun openVip(context: Context) = goVip(context)
    fun goBuyVip(context: Context) = goVip(context)
    fun openVipPurchase(context: Context) = goVip(context)
    fun navigateTo(context: Context) = goVip(context)
    fun openGoBuy(context: Context) = goVip(context)
    fun openSmallMsgDetail(context: Context, id: String?) = start(context, "view.home.activity.SmallMsgDetail") { putExtra(GO_ID, id) }
    /** The eligibility check and purchase of [num] of quota [quoId] from [userId] at [totalPrice]. */
    fun openQuotaExchangeRuler(context: Context, userId: String?, quoId: String?, num: String?, totalPrice: String?) =
        start(context, "view.gold.activity.QuotaExchangeRuler") {
            putExtra(GO_ID, userId)
            putExtra("GO_ID2", quoId)
            putExtra("NUM", num)
            putExtra("GO_PRICE", totalPrice)
        }
    fun openQuotaExchangeDetail(context: Context, id: String?) = start(context, "view.home.activity.QuotaExchangeDetail") { putExtra(GO_ID, id) }
    fun showSuccess(context: Context, data: Serializable) = start(context, "view.gold.activity.ExchangeSuc") { putExtra("data", data) }

    object Navigator {
        fun navigate(context: Context?, type: String?, id: String?, single: Boolean) = openTypedDetail(context, type, id, single)
        /** Payment again after a failed one: the VIP purchase. */
        fun startPayment(context: Context) = goVip(context)
    }
}
