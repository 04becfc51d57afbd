/*
 * Shows one mainstream coin's detail. initData reads the id and type from the arguments, links the
 * two like/comment/share bars with them, shows loading and calls getRankDetail2. On success it
 * fills the name, heat, link, price, description and image, then pushes the counts into both bars.
 * The callback's hideLoading also routes to the fragment's own, so loading can end without
 * onSuccess.
 */
package com.nordefen.pandaman.view.review.activity

import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterFragment
import com.nordefen.pandaman.bean.RankDetailBean2
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.util.GlideUtil
import kotlinx.android.synthetic.main.review_main_detail.*

/**
 * 主流测评详情: one mainstream coin keyed by adId and type (args GO_ID, GO_ID2), filled from
 * getRankDetail2, with the like/comment/share bar.
 */
class ReviewMainDetail : BaseLoadNoPresenterFragment() {
    var adId = ""
    var type = ""

    override fun getFragmentLayoutId() = R.layout.review_main_detail

    override fun getFrameLoad(): FrameLayout4Loading? = null

    override fun initData() {
        // getString's default turns a missing GO_ID or GO_ID2 into an empty string rather than
        // null.
        adId = arguments!!.getString("GO_ID", "")
        type = arguments!!.getString("GO_ID2", "")
        CommonUtils.setupSimpleTitleBar("主流测评详情", customTitle)
        expendTv.bindTextView(tv_bg_detail)
        // The bars receive adId and type here, so the argument reads must happen before this.
        comBottom.bindActions(comBottomList, adId, type, scorll, mActivity, bindToLife<Any>())
        comBottomList.bindData(comBottom, adId, type, bindToLife<Any>())
        showLoading()
        PandamanApi.getInstance().getRankDetail2(adId, type, bindToLife(), object : LoadingCallback<RankDetailBean2>() {
            override fun onSuccess(t: BaseResult<RankDetailBean2>) {
                this@ReviewMainDetail.hideLoading()
                t.data.run {
                    tv_obj.text = adName
                    tv_heat.text = heatNum
                    tv_addr.text = link
                    tvLabel1.text = price
                    tv_bg_detail.text = content
                    GlideUtil.loadImage(mContext, img_abj, imgUrl, false, 0, R.mipmap.ic_user_head2, R.mipmap.ic_user_head2)
                    // A conversion that throws is caught and logged, and every setter after it is
                    // skipped. For example, a non-numeric forwardNum still sets comBottom's like
                    // and comment counts but not the share count, comBottomList's comments or the
                    // like state.
                    try {
                        comBottom.setZan(star.toInt())
                        comBottom.setPL(plNum.toInt())
                        comBottom.setShare(forwardNum.toInt())
                        comBottomList.setPL(plNum.toInt())
                        comBottom.setIsZan(isGiveUp)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun hideLoading() {
                this@ReviewMainDetail.hideLoading()
            }
        })
    }

    override fun onDestroyView() {
        expendTv?.removeListeners()
        super.onDestroyView()
    }
}
