/*
 * Hosts five bottom tabs and swaps one fragment per tab into the frame_content container. initData
 * registers this activity as the tab listener and builds the tab views. onTabSelected then creates
 * each tab's fragment on first use and shows it through switchFragment. Shared state ties these
 * together: currentFragment, the lazily filled fragment fields and oldPosition, which rejected
 * selections fall back to. The title, icon and colour arrays are all indexed by tab position, so
 * they must stay in the same order. The activity also refreshes missing user data on start, routes
 * bus events to the ranking tab and exits on a double back press.
 */
package com.nordefen.pandaman.view

import android.support.design.widget.TabLayout
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenvonix.commonlib.model.Event
import com.zenvonix.commonlib.util.RuntimeTypeMarker
import com.zenvonix.commonlib.util.StatusBarUtils
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.MyRespToastCall
import com.zenvonix.wt.projectbaselib.util.update.UpdateUtil
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.UserCenterBean
import com.nordefen.pandaman.constant.Contacts2
import com.nordefen.pandaman.session.LoginStore as UserInfoSP
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.LoginPromptGuard
import com.nordefen.pandaman.view.gold.fragment.GoldPavilionFragment
import com.nordefen.pandaman.view.home.HomeFragment
import com.nordefen.pandaman.view.mine.fragment.MineFragment
import com.nordefen.pandaman.view.quotation.fragment.RankingBaseFragment
import com.nordefen.pandaman.view.review.fragment.ReviewListFragment
import kotlinx.android.synthetic.main.activity_main.*

@RuntimeTypeMarker
class MainActivity : BaseLoadNoPresenterActivity(), TabLayout.OnTabSelectedListener {
    // The fragment shown now; it starts null, so the first switch only adds a fragment and hides
    // nothing.
    private var currentFragment: Fragment? = null

    //首页
    private var homeFragment: HomeFragment? = null
    //行情
    private var rankingFragment: RankingBaseFragment? = null
    //评测榜
    private var reviewFragment: ReviewListFragment? = null
    //藏金阁
    private var goldFragment: GoldPavilionFragment? = null
    //我的
    private var mineFragment: MineFragment? = null

    // Time in ms of the last back press that showed the exit toast; starting at 0 makes the first
    // press always show it.
    private var exitTime: Long = 0

    override fun getActivityLayoutId(): Int = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UpdateUtil.Companion.init(Contacts2.UPDATE_URL).updateDiy(false)
        StatusBarUtils.setTranslucentStatus(this, false)
        //已登录但缺少邀请码或用户ID时重新获取用户信息
        if (UserInfoSP.getInstance().isLoggedIn() && (TextUtils.isEmpty(UserInfoSP.getInstance().invisiteCode) || TextUtils.isEmpty(UserInfoSP.getInstance().userId))) {
            // Runs only when logged in and either the invite code or the user id is empty.
            PandamanApi.getInstance()
                    .getUserCenter(bindToLife(), object : MyRespToastCall<UserCenterBean> {
                        // A non-null payload writes both the invitation code and the user id back
                        // to the login store; null data leaves the store as it was.
                        override fun onSuccess(t: BaseResult<UserCenterBean>) {
                            val data = t.data
                            data?.let {
                                UserInfoSP.getInstance().setInvisiteCode(it.invitationCode)
                                UserInfoSP.getInstance().userId = it.userId
                            }
                        }

                        override fun reqEnd() {

                        }

                    })
        }

    }

    override fun initMyTitle() {

    }

    override fun initData() {
        layout_tab.addOnTabSelectedListener(this)
        initTabList()//初始化Tab
    }

    override fun getFrameLoad(): FrameLayout4Loading = frame_load

    /*Tab选中不选中样式处理*/
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    // Restores the unselected icon from tabImgIds and the content colour for the tab being left; a
    // null tab or custom view throws here.
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val position = tab!!.position
        val customView = tab.customView
        val tv = customView!!.findViewById<View>(R.id.txt_tab) as TextView
        tv.setCompoundDrawablesWithIntrinsicBounds(0, tabImgIds[position], 0, 0)
        tv.setTextColor(resources.getColor(R.color.contentColor))
    }

    // Last accepted tab position; rejected selections reselect it, and it changes only at the end
    // of a completed onTabSelected.
    var oldPosition: Int = 0
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val position = tab!!.position
        // Tabs 2 and 3 are guarded: while the guard is not yet prompted, the first attempt marks
        // it and returns to the previous tab without switching. Example: on tab 0, tapping tab 3
        // marks the guard and reselects 0; tapping 3 again opens the gold fragment.
        if (!LoginPromptGuard.instance.isPrompted() && (position == 3 || position == 2)) {
            LoginPromptGuard.instance.markPrompted()
            layout_tab.getTabAt(oldPosition)!!.select()
            return
        }
        val customView = tab.customView
        val tv = customView!!.findViewById<View>(R.id.txt_tab) as TextView
        tv.setCompoundDrawablesWithIntrinsicBounds(0, tabImgIdsSelected[position], 0, 0)
        tv.setTextColor(resources.getColor(R.color.mainColor))

        // Each branch creates its fragment on first visit and keeps it in a field for reuse, then
        // sets the title bar, status spacer and status-bar font for that page.
        when (position) {
            0 -> {
                if (homeFragment == null) {
                    homeFragment = HomeFragment()
                    val bundle = Bundle()
                    // The home fragment gets "type" = 0 in its arguments, set once when it is
                    // created.
                    bundle.putInt("type", 0)
                    homeFragment!!.arguments = bundle
                }
                switchFragment(homeFragment!!)
                navi_title.visibility = View.GONE
                status_view.visibility = View.VISIBLE
                StatusBarUtils.setStatusBarDarkFont(this, true)
            }
            1 -> {
                showRankingFragment()
            }
            2 -> {
                if (reviewFragment == null) {
                    reviewFragment = ReviewListFragment()
                }

                navi_title.visibility = View.VISIBLE
                navi_title.setTitleText(tabTitles[position])
                switchFragment(reviewFragment!!)
                status_view.visibility = View.VISIBLE
                StatusBarUtils.setStatusBarDarkFont(this, true)
            }
            3 -> {
                if (goldFragment == null) {
                    goldFragment = GoldPavilionFragment()
                }
                navi_title.visibility = View.VISIBLE
                navi_title.setTitleText(tabTitles[position])
                switchFragment(goldFragment!!)
                status_view.visibility = View.VISIBLE
                StatusBarUtils.setStatusBarDarkFont(this, true)
            }
            4 -> {
                // This tab needs a login: without one, the login screen opens and the previous tab
                // is reselected, so oldPosition stays unchanged.
                if (!UserInfoSP.getInstance().isLoggedIn()) {
                    AppNavigator.toLogin(mContext)
                    layout_tab.getTabAt(oldPosition)!!.select()
                    return
                }
                if (mineFragment == null) {
                    mineFragment = MineFragment()
                }
                switchFragment(mineFragment!!)
                // Unlike the other tabs, this one hides both the title and the status spacer and
                // turns dark status-bar font off.
                StatusBarUtils.setStatusBarDarkFont(this, false)
                navi_title.visibility = View.GONE
                status_view.visibility = View.GONE
            }
        }

        oldPosition = position

    }

    // Reached from tab 1, including when a bus event selects that tab.
    private fun showRankingFragment() {
        if (rankingFragment == null) {
            rankingFragment = RankingBaseFragment()
        }
        switchFragment(rankingFragment!!)
        navi_title.visibility = View.GONE
        status_view.visibility = View.VISIBLE
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    /**
     * 初始化Tab数据
     */
    private fun initTabList() {
        // Clears the list first, so index i of tabMsgLayouts matches tab i added in this loop.
        // Each tab_home view gets title i, the unselected icon i and the content colour.
        tabMsgLayouts.clear()
        val icCount = tabTitles.size
        for (i in 0 until icCount) {
            val view = LayoutInflater.from(this).inflate(R.layout.tab_home, null)
            val tv = view.findViewById<View>(R.id.txt_tab) as TextView
            val frgMsgNum = view.findViewById<View>(R.id.frgMsgNum) as LinearLayout
            tv.text = tabTitles[i]
            tabMsgLayouts.add(frgMsgNum)
            tv.setCompoundDrawablesWithIntrinsicBounds(0, tabImgIds[i], 0, 0)
            tv.setTextColor(resources.getColor(R.color.contentColor))
            layout_tab.addTab(layout_tab.newTab().setCustomView(view))
        }

    }

    /**
     * 切换fragment
     */
    private fun switchFragment(targetFragment: Fragment) {
        // Does nothing if the target is already shown. A target not yet added is added over the
        // hidden current fragment; an added target is shown while the current one is hidden.
        // commitAllowingStateLoss lets the switch commit even after state is saved, though the
        // change may then be lost.
        if (currentFragment != targetFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            if (!targetFragment.isAdded) {
                currentFragment?.let { transaction.hide(it) }
                transaction.add(R.id.frame_content, targetFragment).commitAllowingStateLoss()
            } else {
                //切换隐藏显示
                transaction.hide(currentFragment!!).show(targetFragment).commitAllowingStateLoss()
            }

            currentFragment = targetFragment
        }

    }

    // Codes 1 and 2 select tab 1, which runs through onTabSelected to the ranking fragment; other
    // codes reach only the base handler. A null event throws.
    override fun onEventBusCome(event: Event<*>?) {
        super.onEventBusCome(event)
        // home's 查看更多 (events 1 and 2) opens 行情榜, which turns to the page itself
        if (event!!.code == 1 || event.code == 2) layout_tab.getTabAt(1)!!.select()
    }

    // Storing null under the support library's saved-fragments key keeps a recreated activity from
    // restoring fragments that the null fields here would not track.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //清除保存的fragment状态
        outState.putParcelable("android:support:fragments", null)
    }

    /**
     * 监听返回键提示退出应用
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is handled here and routed to exit; every other key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //双击退出函数
            exit()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 双击退出
     */
    private fun exit() {
        // Example: a press at t=10000 with exitTime 0 differs by more than 2000, so it shows the
        // toast and stores 10000. A press at 11500 differs by 1500 and finishes the activity. A
        // press at 12500 instead would differ by 2500 and show the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showShort("再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            ActivityCompat.finishAfterTransition(this)
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 底部Tab
    ///////////////////////////////////////////////////////////////////////////

    /**
     * tab资源
     */
    private val tabTitles = arrayOf("首页", "行情榜", "评测榜", "藏金阁", "我的")

    // Unselected icons by tab position, in the same order as tabTitles.
    private val tabImgIds = intArrayOf(R.mipmap.ic_tab_home_unsel, R.mipmap.ic_tab_ranking_unsel, R.mipmap.ic_tab_evaluating_unsel, R.mipmap.ic_tab_money_unsel, R.mipmap.ic_tab_user_unsel)
    // Selected icons, in the same position order as tabImgIds.
    private val tabImgIdsSelected = intArrayOf(R.mipmap.ic_tab_home, R.mipmap.ic_tab_ranking, R.mipmap.ic_tab_evaluating, R.mipmap.ic_tab_money, R.mipmap.ic_tab_user)

    // One frgMsgNum layout per tab, added by initTabList in tab order.
    private val tabMsgLayouts = ArrayList<LinearLayout>()
}
