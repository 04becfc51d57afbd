/*
 * Shows a detail screen for one item, chosen by the GO_ID and GO_ID2 fragment arguments. initData
 * reads those arguments into adId and type, sets the title bar, and binds the expandable text,
 * comment bar and comment list to each other before calling getData. getData shows the loading
 * state, requests getRankDetail2, and on success fills the header texts, the image and the comment
 * counters from RankDetailBean2. The click handler, the comment widgets and the request all use
 * adId and type, so both must be set before any of them runs. onDestroy removes the ExpendTv
 * listeners.
 */
package com.nordefen.pandaman.view.review.activity

import android.support.v4.widget.NestedScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.TitleNavigatorBar
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterFragment
import com.nordefen.pandaman.bean.RankDetailBean2
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.util.GlideUtil
import com.nordefen.pandaman.weight.CommentBottom
import com.nordefen.pandaman.weight.CommentBottomList
import com.nordefen.pandaman.weight.ExpendTv

class ReviewNewDetail : BaseLoadNoPresenterFragment() {
    /**
     * Item id taken from the GO_ID argument; it stays empty until initData runs.
     */
    var adId = ""
    /**
     * Item kind from GO_ID2, kept as a string; it is turned into a number only when llLabel5 is
     * clicked, so an empty or non-numeric value throws at that click.
     */
    var type = ""

    override fun getFragmentLayoutId(): Int {
        return R.layout.review_new_detail
    }

    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

    override fun initData() {
        // arguments!! throws if the fragment has no Bundle; a missing key yields an empty string
        // instead.
        adId = arguments!!.getString("GO_ID", "")
        type = arguments!!.getString("GO_ID2", "")
        CommonUtils.setupSimpleTitleBar("新币测评详情", ReviewNewDetail@ this.view!!.findViewById<TitleNavigatorBar>(R.id.customTitle))
        // The image starts with an empty URL; onSuccess later loads imgUrl into the same view.
        GlideUtil.loadPlainImage(mContext, this@ReviewNewDetail.view!!.findViewById<ImageView>(R.id.img_abj), "")

        this@ReviewNewDetail.view!!.findViewById<LinearLayout>(R.id.llLabel5).setOnClickListener {
            AppNavigator.openDetail(mContext, adId, type.toInt())

        }

        var expendTv = view!!.findViewById<ExpendTv>(R.id.expendTv)
        var tv_bg_detail = view!!.findViewById<TextView>(R.id.tv_bg_detail)
        // Links the expand control to the description view that onSuccess fills with content.
        expendTv.bindTextView(tv_bg_detail)

        var comBottom = view!!.findViewById<CommentBottom>(R.id.comBottom)
        var comBottomList = view!!.findViewById<CommentBottomList>(R.id.comBottomList)
        // Gives the comment bar the list, the id and type, the scroll view and the lifecycle
        // binding, so its actions act on this item and stop with the fragment.
        comBottom.bindActions(comBottomList, adId, type, view!!.findViewById<NestedScrollView>(R.id.scorll), mActivity,bindToLife<Any>())


        // Looks up the same two views again and binds the other way, so the list also holds a
        // reference to the bar.
        var comBottomList2 = view!!.findViewById<CommentBottomList>(R.id.comBottomList)
        var comBottom2 = view!!.findViewById<CommentBottom>(R.id.comBottom)
        comBottomList2.bindData(comBottom2, adId, type,bindToLife<Any>())

        // Runs last, after adId and type are set, because the request is built from them.
        getData()

    }

    fun getData() {
        // The loading state is cleared either at the start of onSuccess or through the callback's
        // hideLoading override.
        showLoading()
        PandamanApi.getInstance()
                .getRankDetail2(adId, type, bindToLife(),
                        object : LoadingCallback<RankDetailBean2>() {
                            override fun onSuccess(t: BaseResult<RankDetailBean2>) {
                                this@ReviewNewDetail.hideLoading()
                                // run lets the bean's fields be read by bare name inside this
                                // block.
                                t.getData().run {
                                    view!!.findViewById<TextView>(R.id.tv_obj).setText(adName)
                                    view!!.findViewById<TextView>(R.id.tv_heat).setText(heatNum)
                                    view!!.findViewById<TextView>(R.id.tv_addr).setText(link)
                                    view!!.findViewById<TextView>(R.id.tvLabel1).setText(price)
                                    view!!.findViewById<TextView>(R.id.tvLabel2).setText(subReq)
                                    if (enabled) {
                                        view!!.findViewById<TextView>(R.id.tvLabel3).setText("否")
                                    } else {
                                        view!!.findViewById<TextView>(R.id.tvLabel3).setText("是")
                                    }
                                    view!!.findViewById<TextView>(R.id.tvLabel4).setText(modeType)
                                    view!!.findViewById<TextView>(R.id.tv_bg_detail).setText("")
                                    view!!.findViewById<TextView>(R.id.tv_bg_detail).setText(content)
                                    GlideUtil.loadImage(mContext, view!!.findViewById<ImageView>(R.id.img_abj),
                                            imgUrl, false, 0, R.mipmap.ic_user_head2, R.mipmap.ic_user_head2)
                                    // The counters arrive as strings and toInt() throws on
                                    // non-numeric text. The catch then skips every call after the
                                    // failing one, but the texts set above stay. For example,
                                    // plNum "12" shows 12 in both the bar and the list, while an
                                    // empty star skips all five calls.
                                    try{
                                        view!!.findViewById<CommentBottom>(R.id.comBottom).setZan(star.toInt())
                                        view!!.findViewById<CommentBottom>(R.id.comBottom).setPL(plNum.toInt())
                                        view!!.findViewById<CommentBottom>(R.id.comBottom).setShare(forwardNum.toInt())
                                        view!!.findViewById<CommentBottomList>(R.id.comBottomList).setPL(plNum.toInt())
                                        view!!.findViewById<CommentBottom>(R.id.comBottom).setIsZan(isGiveUp)
                                    }catch (e:Exception){
                                        e.printStackTrace()
                                    }
                                }
                            }

                            // Forwards the callback's hideLoading to the fragment, so the loading
                            // indicator is dismissed when the request layer calls it.
                            override fun hideLoading() {
                                this@ReviewNewDetail.hideLoading();
                            }
                        })
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // view can already be null by onDestroy, so the !! failure is caught and only logged.
            var expendTv = view!!.findViewById<ExpendTv>(R.id.expendTv)
            expendTv.removeListeners()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
