/*
 * Shows a portrait, full-screen guide of local pictures in a banner and hands control to the
 * subclass once the user leaves it. onCreate sets up the layout and sends two exits to the same
 * path: the banner's enter view and the separate skip text. The banner is filled only when the
 * launching intent carries an int array of picture resources under AppConst.picturesKey. Both
 * exits save the current app version code in the AppConst.spName preferences and then call
 * finishGuide, which the subclass implements to move on.
 */
package com.zenvonix.wt.projectbaselib.page

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.bingoogolapple.bgabanner.BGABanner
import cn.bingoogolapple.bgabanner.BGABannerUtil
import cn.bingoogolapple.bgabanner.BGALocalImageSize
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.zenvonix.commonlib.util.StatusBarUtils
import com.zenvonix.wt.projectbaselib.R
import com.zenvonix.wt.projectbaselib.constant.AppConst

abstract class GuidePageAct : Activity() {

    // 点击进入或跳过引导页后调用
    abstract fun finishGuide()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置布局内容
        setContentView(R.layout.guide_picture_layout)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setDarkFont(this, false)
        // The status bar is made transparent, so content draws beneath it. The skip text is pushed
        // down by BarUtils.getStatusBarHeight() + 10.
        findViewById<TextView>(R.id.tv_guide_skip).setPadding(0, BarUtils.getStatusBarHeight() + 10, 0, 0)
        // The banner reports taps on R.id.enterView through this delegate, while the skip text
        // gets its own click listener further down.
        findViewById<BGABanner>(R.id.banner_guide_content).setEnterSkipViewIdAndDelegate(R.id.enterView, 0, object : BGABanner.GuideDelegate {
            override fun onClickEnterOrSkip() {
                // Both exits store AppUtils.getAppVersionCode() under AppConst.version before finishGuide(), so
                // entering and skipping leave the same saved state.
                SPUtils.getInstance(AppConst.spName).put(AppConst.version, AppUtils.getAppVersionCode())
                finishGuide()
            }
        })


        // Without the extra, setData is never called and the banner has no pages, but the skip
        // text still leads out of the guide.
        if (intent.hasExtra(AppConst.picturesKey)) {
            val LoopPictures = intent.getIntArrayExtra(AppConst.picturesKey)
            val guideBanner = findViewById<BGABanner>(R.id.banner_guide_content)
            loadPictures(guideBanner, LoopPictures)
        }

        findViewById<TextView>(R.id.tv_guide_skip).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SPUtils.getInstance(AppConst.spName).put(AppConst.version, AppUtils.getAppVersionCode())
                finishGuide()
            }
        })
    }


    /* *
* banner 轮播图
* */
    fun loadPictures(loopPictureBanner: BGABanner, localImageBean: IntArray) {

        // Capacity matches the picture count. Each resource id becomes one FIT_XY image view in
        // array order, so an empty array gives a banner with no pages.
        val views = ArrayList<View>(localImageBean.size)

        for (imageBean in localImageBean) {
            val bgaBanner = BGABannerUtil.getItemImageView(loopPictureBanner.context, imageBean, BGALocalImageSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), 640f, 320f), ImageView.ScaleType.FIT_XY)
            views.add(bgaBanner)
        }

        loopPictureBanner.setData(views)
    }

    override fun onDestroy() {
        // The banner is cleaned up and emptied while its view hierarchy still exists, before
        // super.onDestroy() runs.
        findViewById<BGABanner>(R.id.banner_guide_content).ds()
        findViewById<BGABanner>(R.id.banner_guide_content).removeAllViews()
        super.onDestroy()
    }
}
