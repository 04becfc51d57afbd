/*
 * Shows the membership tiers in a looping pager and lets the user buy one by entering a payment
 * password. initData resets the shared VipStatus, wires up the benefit grid and the pager
 * listener, sizes the pager, and then starts two request chains. updateXMB stores the user's
 * membership in VipStatus and only then fetches the tiers that fill list and the pager adapter;
 * getTabData only hides the loading view when it finishes. Selecting a page picks a tier by
 * modulo, and changeDesc redraws its description, its pictures and the banner. Event bus codes
 * close the screen and switch tab, open the purchase popup, or handle a payment result.
 */
package com.nordefen.pandaman.view.gold.activity

import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.webkit.WebView
import android.widget.ImageView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zenvonix.commonlib.model.Event
import com.zenvonix.commonlib.util.RuntimeTypeMarker
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.zenvonix.networklib.net.http.NullBean
import com.zenvonix.wt.projectbaselib.util.DateUtils
import com.nordefen.pandaman.R
import com.nordefen.pandaman.adapter.ClipViewPager
import com.nordefen.pandaman.adapter.VipRightAdapter
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.PageData
import com.nordefen.pandaman.bean.UserCenterBean
import com.nordefen.pandaman.bean.VipTypeBean
import com.nordefen.pandaman.constant.VipStatus
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.util.GlideUtil
import com.nordefen.pandaman.weight.pop.PopPayPwd

import java.util.ArrayList
import java.util.Timer

@RuntimeTypeMarker
class BecomeVip : BaseLoadNoPresenterActivity() {

    override fun initMyTitle() {
        CommonUtils.setupSimpleTitleBar("成为会员", findViewById(R.id.customTitle))
    }

    /**
     * Created in initData with a listener that does nothing; the real purchase callback is passed
     * on each show call for event 4102.
     */
    lateinit var popBuy: PopPayPwd<BecomeVip>
    var retryNum = 0
    private var can: Boolean = false
    var list = ArrayList<VipTypeBean>()
    /**
     * Tier currently on screen; page selection sets it and changeDesc reads it.
     */
    var nowDesc: VipTypeBean? = null
    lateinit var rightAdapter: VipRightAdapter
    /**
     * Picture URLs given to rightAdapter; changeDesc clears and refills this same list in place,
     * then notifies the adapter.
     */
    var rightList = ArrayList<String>()

    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.become_vip
    }


    override fun initData() {
        updateXMB();
        popBuy = PopPayPwd(this, NoOpIntListener)

        //默认置状态为-1
        VipStatus.memberId = -1;
        VipStatus.endTime = "";
        VipStatus.vipTypes = ArrayList();

        val rvRight = findViewById<RecyclerView>(R.id.rvRight);
        rvRight.layoutManager = GridLayoutManager(mContext, 4);
        rightAdapter = VipRightAdapter(mContext, rightList);
        rvRight.adapter = rightAdapter;
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // The pager uses large virtual positions, so modulo maps them back to a tier, e.g.
                // 3 tiers and position 3001 give index 1.
                val curIndex = position % list.size;
                if (curIndex >= 0) {
                    nowDesc = list[curIndex]
                    changeDesc()
                }
            }
        });
        //设置第一张图布局尺寸
        val width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(38.0f) * 2 - SizeUtils.dp2px(10f) * 2;
        val height = width * 138 / 291;

        DateUtils.setViewSize(findViewById(R.id.pager), 0, height);

        getTabData();
    }

    private fun getTabData() {
        // Ties the request to the activity lifecycle; the settings result itself is not used, so
        // success only hides the loading view.
        val lifeListener = bindToLife<Any>();
        showLoading();
        PandamanApi.getInstance().fetchSettings(lifeListener, object : LoadingCallback<String>() {
            override fun hideLoading() {
                this@BecomeVip.hideLoading()
            }

            override fun onSuccess(t: BaseResult<String>?) {
                this@BecomeVip.hideLoading();
            }
        });
    }

    /**
     * 更改显示的权益说明
     */
    private fun changeDesc() {
        rightList.clear();
        if (nowDesc != null) {
            // The tier's HTML description is wrapped in a body and loaded with no base URL.
            val bodyHtml = CommonUtils.wrapHtmlBody(nowDesc!!.memberdesc);
            findViewById<WebView>(R.id.web1).loadDataWithBaseURL(null, bodyHtml, "text/html", "utf-8", null);
            LogUtils.d(GsonUtils.toJson(nowDesc));
            // Up to four pictures; addPic skips empty URLs, so the grid may show fewer.
            addPic(nowDesc!!.imgone);
            addPic(nowDesc!!.imgtwo);
            addPic(nowDesc!!.imgthree);
            addPic(nowDesc!!.imgfour);
            rightAdapter.notifyDataSetChanged();

            //适配文字说明中的图片
            val screenWidth = ScreenUtils.getScreenWidth();
            // Keeps a 1200:300 ratio, e.g. a 1080px width gives a height of 270.
            val scaleHeight = screenWidth * 300 / 1200;
            DateUtils.setViewBounds(findViewById<ImageView>(R.id.imgPic), screenWidth, scaleHeight);
            // The banner reuses the tier's first picture.
            GlideUtil.loadPlainImage(mContext, findViewById<ImageView>(R.id.imgPic), nowDesc!!.imgone);
        }
    }

    private fun addPic(pic: String) {
        if (!TextUtils.isEmpty(pic)) {
            rightList.add(pic);
        }
    }

    private fun updateXMB() {
        showLoading();
        PandamanApi.getInstance().getUserCenter(bindToLife(), object : LoadingCallback<UserCenterBean>() {
            override fun onSuccess(result: BaseResult<UserCenterBean>) {
                try {
                    // Any exception while reading the record, such as memberId not parsing as an
                    // Int, falls back to non-member.
                    if (result.data.isMember) {
                        VipStatus.memberId = result.data.memberId.toInt();
                        VipStatus.endTime = result.data.memberExpireTime;
                    } else {
                        VipStatus.memberId = -1;
                    }
                } catch (e: Exception) {
                    e.printStackTrace();
                    VipStatus.memberId = -1;
                }

                // Tiers are requested only after the user center call succeeds, so VipStatus
                // already holds the membership when the tiers appear; page 1, size 10.
                PandamanApi.getInstance().getVipTypes(1, 10, bindToLife(), object : LoadingCallback<PageData<ArrayList<VipTypeBean>>>() {
                    override fun onSuccess(t: BaseResult<PageData<ArrayList<VipTypeBean>>>) {
                        this@BecomeVip.hideLoading()
                        val listData = t.data.data;
                        // If the page has no data, the pager keeps no adapter, though loading is
                        // still hidden.
                        if (listData != null) {
                            VipStatus.vipTypes = listData;
                            list = listData;
                            val tabNameList = ArrayList<String>()
                            for (item in list) {
                                tabNameList.add(item.membername);
                            }
                            val pager = findViewById<ViewPager>(R.id.pager);
                            pager.adapter = ClipViewPager(supportFragmentManager, list, mContext, tabNameList);
                            // Starts at 1000 times the tier count so the user can swipe far both
                            // ways; with 3 tiers it starts at 3000, which maps to index 0.
                            pager.currentItem = tabNameList.size * 1000;//设置一个相当的较大值，使得模拟ViewPager循环滚动
                        }

                    }

                    override fun hideLoading() {
                        this@BecomeVip.hideLoading()
                    }
                });
            }

            override fun hideLoading() {
                this@BecomeVip.hideLoading()
            }
        })
    }

    var payId = "";
    var timer: Timer = Timer();

    override fun onEventBusCome(event: Event<*>?) {
        super.onEventBusCome(event)
        // event is asserted non-null, so a null event throws here.
        when (event!!.code) {
            //关闭并跳转到指定标签页
            4101 -> {
                val pageIndex = event.data;
                // Data "1" opens tab 1 and "2" opens tab 0; any other value leaves the screen
                // open.
                if (pageIndex == "1") {
                    finish();
                    AppNavigator.openTab(mContext, 1);
                } else if (pageIndex == "2") {
                    finish();
                    AppNavigator.openTab(mContext, 0);
                }
            }
            //购买会员
            4102 -> {
                val memberId = event.data;
                // A cancelled java.util.Timer cannot schedule tasks again.
                timer.cancel();
                // The event data must be a String or the cast throws; the popup passes the entered
                // password as it, which is checked together with the tier id, and success shows a
                // toast and closes the screen.
                popBuy.show(findViewById<RecyclerView>(R.id.rvRight), 6, memberId as String, {
                    showLoading();
                    PandamanApi.getInstance().verifyPayPassword(memberId.toString(), it, bindToLife(), object : LoadingCallback<NullBean>() {
                        override fun onSuccess(result: BaseResult<NullBean>?) {
                            this@BecomeVip.hideLoading()
                            ToastUtils.showShort("购买成功");
                            finish();
                        }

                        override fun hideLoading() {
                            this@BecomeVip.hideLoading()
                        }
                    })
                });
            }
            //支付结果
            4103 -> {
                val ret = event.data;
                // Result codes: 0 paid, -1 still processing (nothing is done), -2 cancelled by the
                // user.
                if (ret == 0) {//支付成功
                    isPay(payId);
                } else if (ret == -1) {//处理中

                } else if (ret == -2) {
                    ToastUtils.showShort("用户取消支付");
                }
            }
        }
    }



    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer along with the activity.
        timer.cancel();
    }

    private fun isPay(payId: String) {
    }
}
