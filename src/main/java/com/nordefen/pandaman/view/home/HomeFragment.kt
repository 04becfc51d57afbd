/*
 * Builds the home screen: a three-tab ranking section, a banner carousel, an advert image, a
 * scrolling notice flipper and a row of shortcut buttons that open other screens through
 * AppNavigator. initListeners creates the three page fragments, and initViews wires the tab grid,
 * ViewPager, refresh layout, banner and click handlers before asking the presenter for banner
 * data. The presenter answers through getBannersSuc or netError, and both of them stop the
 * pull-to-refresh animation. Tabs and pages stay in step because a tab click moves the ViewPager,
 * and onPageSelected then updates the tab highlight and the pager height.
 */
package com.nordefen.pandaman.view.home

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zenvonix.commonlib.event.EventMessage
import com.zenvonix.commonlib.base.BaseFragment
import com.zenvonix.commonlib.base.EventBusHelper
import com.zenvonix.commonlib.util.RuntimeTypeMarker
import com.zenvonix.commonlib.weight.MyImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.nordefen.pandaman.R
import com.nordefen.pandaman.adapter.CommonTopTabAdapter
import com.nordefen.pandaman.adapter.TopTabFragmentAdapter
import com.nordefen.pandaman.bean.BannerInfo
import com.nordefen.pandaman.bean.MsgListBean
import com.nordefen.pandaman.bean.response.RespHomeBanners
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.BannerImageLoader
import com.nordefen.pandaman.util.GlideUtil
import com.nordefen.pandaman.view.home.contract.HomeAllHouseContract
import com.nordefen.pandaman.view.home.fragment.HomeVisiteListFragment
import com.nordefen.pandaman.view.home.presenter.HomeAllHousePresenter
import com.nordefen.pandaman.view.quotation.fragment.RankingType1Fragment
import com.nordefen.pandaman.view.quotation.fragment.RankingType2Fragment
import com.nordefen.pandaman.weight.AutofitHeightViewPager

/**
 * Acts as the view side of the home contract: the presenter it creates fetches banner data, while
 * the fragment also listens for page changes of the ranking ViewPager and for pull-to-refresh.
 */
@RuntimeTypeMarker
class HomeFragment : BaseFragment<HomeAllHouseContract.IHomeAllHousePresenter>(), ViewPager.OnPageChangeListener,
    OnRefreshListener,
    HomeAllHouseContract.IHomeAllHouseView {
    /**
     * Set in initViews and used by getBannersSuc to inflate one notice row per message;
     * getBannersSuc dereferences it with !!, so initViews must have run first.
     */
    private var inflater: LayoutInflater? = null
    private var topTabAdapter: CommonTopTabAdapter? = null
    private var pageFragmentAdapter: TopTabFragmentAdapter? = null
    /**
     * Third ranking page, added last in initListeners, so it sits at index 2 and matches the third
     * tab title.
     */
    private var invisiteFragment: HomeVisiteListFragment? = null
    /**
     * Page fragments in tab order; index i here must match tabTitles[i], because the pager adapter
     * pairs the two lists by position.
     */
    private var mFragments: ArrayList<Fragment>? = null
    /**
     * Shared by the tab grid and the pager adapter; its three entries fill the three grid columns
     * set in initAdapter, so all tabs fit on one row.
     */
    private val tabTitles = arrayOf("新币榜", "交易榜", "邀请榜")
    /**
     * bannerDatas and bannerImgs are parallel lists: getBannersSuc builds bannerImgs from
     * bannerDatas in order, so a banner click position indexes straight into bannerDatas.
     */
    private var bannerDatas = ArrayList<BannerInfo>()
    private var bannerImgs = ArrayList<String>()
    /**
     * Link for the advert image; it stays empty when the response has no centor entry, and the
     * advert click handler then does nothing.
     */
    private var advUrl: String = ""
    private var msgList = ArrayList<MsgListBean>()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_list
    }

    override fun createPresenter(): HomeAllHouseContract.IHomeAllHousePresenter {
        return HomeAllHousePresenter()
    }

    /**
     * Order matters here: initAdapter creates topTabAdapter before the tab click listener
     * dereferences it with !!, and the banner loader, size and click listener are set before the
     * first getBannersReq.
     */
    override fun initViews(vie: View?, savedInstanceState: Bundle?) {
        inflater = LayoutInflater.from(mContext)
        initAdapter()
        requireView().findViewById<AutofitHeightViewPager>(R.id.vpager).addOnPageChangeListener(this)
        // With three pages, a limit of 3 keeps every ranking page alive, so switching tabs does
        // not rebuild them.
        requireView().findViewById<AutofitHeightViewPager>(R.id.vpager).setOffscreenPageLimit(3)
        requireView().findViewById<RecyclerView>(R.id.recyTop).setNestedScrollingEnabled(false)

        pageFragmentAdapter = TopTabFragmentAdapter(
            childFragmentManager,
            listOf<String>(*tabTitles),
            mFragments
        )
        // mFragments must already be filled by initListeners, otherwise the !! throws here.
        requireView().findViewById<AutofitHeightViewPager>(R.id.vpager)
            .setPageCount(mFragments!!.size)
        requireView().findViewById<AutofitHeightViewPager>(R.id.vpager)
            .setAdapter(pageFragmentAdapter)
        // Tapping a tab only moves the pager; the tab highlight is updated afterwards by
        // onPageSelected when the page actually changes.
        topTabAdapter!!.setOnTabClickListener(object : CommonTopTabAdapter.OnTabClickListener {
            override fun onTabClick(position: Int) {
                requireView().findViewById<AutofitHeightViewPager>(R.id.vpager)
                    .setCurrentItem(position)
            }
        })
        // Pulling down calls onRefresh, and loading more is disabled while the content does not
        // fill the screen.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_content).setOnRefreshListener(this)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_content).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_content).setEnableLoadMoreWhenContentNotFull(false)
        // The message icon and the notice flipper both open the message screen, passing 0 from the
        // icon and 1 from the notices.
        requireView().findViewById<ImageView>(R.id.img_msgs)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    AppNavigator.navigator.openMessages(mContext, 0)
                }
            })
        requireView().findViewById<ImageView>(R.id.img_user_detail)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    AppNavigator.navigator.openUserDetail(mContext)
                }
            })

        //公告跳转到消息列表
        requireView().findViewById<ViewFlipper>(R.id.vfMsg)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    AppNavigator.navigator.openMessages(mContext,1)
                }
            })
        //搜索
        requireView().findViewById<TextView>(R.id.tv_search)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppNavigator.navigator.openSearch(mContext)
                }
            })
        //邀请奖励
        requireView().findViewById<TextView>(R.id.tv_invisite_reward)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppNavigator.navigator.openInvisiteReward(mContext)
                }
            })
        requireView().findViewById<TextView>(R.id.tv_controll2)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppNavigator.navigator.openControl2(mContext)
                }
            })
        requireView().findViewById<TextView>(R.id.tv_controll3)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppNavigator.navigator.openControl3(mContext)
                }
            })
        requireView().findViewById<TextView>(R.id.tv_controll4)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppNavigator.navigator.openControl4(mContext)
                }
            })
        requireView().findViewById<TextView>(R.id.tv_controll5)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppNavigator.navigator.openControl5(mContext)
                }
            })
        requireView().findViewById<TextView>(R.id.tv_controll6)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppNavigator.navigator.openControl6(mContext)
                }
            })
        requireView().findViewById<TextView>(R.id.tv_controll7)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppNavigator.navigator.openControl7(mContext)
                }
            })
        requireView().findViewById<TextView>(R.id.tv_controll8)
            .setOnClickListener(View.OnClickListener { })

        //设置banner图片，重写图片加载器
        var layoutParams = requireView().findViewById<Banner>(R.id.banner_good).getLayoutParams()
        layoutParams.width = ScreenUtils.getScreenWidth()
        // Division happens before multiplication, so a 1080px-wide screen gives 1080 / 5 * 2 =
        // 432px, and 1081px also gives 432px because 1081 / 5 truncates to 216.
        layoutParams.height = layoutParams.width / 5 * 2
        requireView().findViewById<Banner>(R.id.banner_good).setImageLoader(BannerImageLoader())
        // Slides advance every 5000 ms.
        requireView().findViewById<Banner>(R.id.banner_good).setDelayTime(5000)
        requireView().findViewById<Banner>(R.id.banner_good).setLayoutParams(layoutParams)
        //banner点击事件
        requireView().findViewById<Banner>(R.id.banner_good)
            .setOnBannerListener(object : OnBannerListener {
                override fun OnBannerClick(position: Int) {
                    // Position indexes bannerDatas because bannerImgs was built from it in the
                    // same order; an empty url makes the click do nothing.
                    var url = bannerDatas[position].url
                    if (!TextUtils.isEmpty(url)) {
                        AppNavigator.navigator.openWebPage(mContext, "", url)
                    }
                }
            })
        // First data request; the result arrives in getBannersSuc or netError.
        presenter.getBannersReq()

        //广告商跳转
        requireView().findViewById<MyImageView>(R.id.img_adv)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!TextUtils.isEmpty(advUrl)) {
                        AppNavigator.navigator.openWebPage(mContext, "", advUrl)
                    }
                }
            })
        requireView().findViewById<LinearLayout>(R.id.line_goBuy)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppNavigator.navigator.openGoBuy(mContext)
                }
            })
    }

    override fun onRetry() {

    }

    override fun initListeners() {
        // Builds the three ranking pages in tab order; each call replaces the list with new
        // fragment instances.
        mFragments = ArrayList<Fragment>()
        val type1 = RankingType1Fragment()
        val bundle = Bundle()
        // The first page gets type 0 and isMore, the second gets only isMore, and the third gets
        // an empty Bundle.
        bundle.putInt("type", 0)
        bundle.putBoolean("isMore", true)
        type1.setArguments(bundle)
        mFragments!!.add(type1)
        val type2 = RankingType2Fragment()
        val bundle2 = Bundle()
        bundle2.putBoolean("isMore", true)
        type2.setArguments(bundle2)
        mFragments!!.add(type2)
        invisiteFragment = HomeVisiteListFragment()
        val bundle3 = Bundle()
        invisiteFragment!!.setArguments(bundle3)
        mFragments!!.add(invisiteFragment!!)

    }

    private fun initAdapter() {
        // Three columns for the three tab titles, so all the tabs sit in one row.
        val layoutManager = GridLayoutManager(mContext, 3)
        requireView().findViewById<RecyclerView>(R.id.recyTop).setLayoutManager(layoutManager)
        topTabAdapter = CommonTopTabAdapter(
            mContext,
            R.layout.tab_title,
            listOf<String>(*tabTitles)
        )
        requireView().findViewById<RecyclerView>(R.id.recyTop).setAdapter(topTabAdapter)
    }

    /**
     * Re-requests banners and posts an EventMessage with code 6 through EventBusHelper; the
     * spinner is stopped later in getBannersSuc or netError, not here.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        presenter.getBannersReq()
        EventBusHelper.postEvent(EventMessage(6, ""))
    }

    /**
     * Stops the refresh spinner first, then replaces the banner, advert and notice state with the
     * response, so nothing from an earlier response carries over.
     */
    override fun getBannersSuc(data: RespHomeBanners) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_content).finishRefresh()
        // Only the first centor entry is used; an empty list gives an empty url.
        advUrl = data.centor.getOrNull(0)?.url ?: ""
        bannerDatas.clear()
        bannerImgs.clear()
        bannerDatas.addAll(data.top)
        msgList.clear()
        msgList.addAll(data.noticeList)
        //查看是否有公告
        if(msgList.size>0){
            requireView().findViewById<ViewFlipper>(R.id.vfMsg).visibility=View.VISIBLE
            // Old notice views are removed before new ones are added, so repeated refreshes don't
            // stack duplicates; each notice becomes one TextView child that the flipper cycles
            // through.
            requireView().findViewById<ViewFlipper>(R.id.vfMsg).removeAllViews()
            for (msg in msgList){
                val view=inflater!!.inflate(R.layout.item_home_msg, null, false).findViewById<TextView>(R.id.tv_notice)
                view.text=msg.content
                requireView().findViewById<ViewFlipper>(R.id.vfMsg).addView(view)
            }
            requireView().findViewById<ViewFlipper>(R.id.vfMsg).startFlipping()
        }else{
            // With no notices the flipper is hidden and takes no space; children from an earlier
            // response stay attached but are not shown.
            requireView().findViewById<ViewFlipper>(R.id.vfMsg).visibility=View.GONE
        }
        // Image urls are added in bannerDatas order, which keeps the two lists aligned for the
        // click handler.
        for (bannerInfo in bannerDatas) {
            bannerImgs.add(bannerInfo.img)
        }
        requireView().findViewById<Banner>(R.id.banner_good).setImages(bannerImgs)
        // Called after setImages so the carousel runs with the new list.
        requireView().findViewById<Banner>(R.id.banner_good).start()
        // Loads the first centor image into the advert view, passing an empty path when centor is
        // empty and ic_home_adv for both drawable arguments.
        GlideUtil.loadImage(
            mContext,
            requireView().findViewById<MyImageView>(R.id.img_adv),
            data.centor.getOrNull(0)?.img ?: "",
            false,
            0,
            R.mipmap.ic_home_adv,
            R.mipmap.ic_home_adv
        )

    }

    override fun onPageScrollStateChanged(arg0: Int) {
    }

    override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
    }

    override fun onPageSelected(arg0: Int) {
        // The pager resizes to the selected page's content, then the tab grid is redrawn to
        // highlight the same index.
        requireView().findViewById<AutofitHeightViewPager>(R.id.vpager).resetHeight(arg0)// 更新界面高度
        topTabAdapter!!.setSelectedPosition(arg0)
        topTabAdapter!!.notifyDataSetChanged()
    }

    /**
     * Ends the refresh spinner and the loading indicator on failure, so the screen doesn't stay
     * stuck, and shows the message as a short toast.
     */
    override fun netError(message: String?) {
        super.netError(message)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_content).finishRefresh()
        ToastUtils.showShort(message)
        hideLoading()
    }
}
