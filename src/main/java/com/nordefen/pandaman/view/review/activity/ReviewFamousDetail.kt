/*
 * Shows one famous person's detail page. initData reads the id and type from the arguments, gives
 * them to the two like/comment/share bars (which are also linked to each other), then shows
 * loading and requests getRankDetail2. On success it fills the text, avatar and project history
 * and passes the counts to the bars. Loading is hidden in onSuccess or through the callback's
 * hideLoading. onDestroyView removes expendTv's listeners before the base teardown runs.
 */
package com.nordefen.pandaman.view.review.activity

import android.support.v7.widget.LinearLayoutManager
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.R
import com.nordefen.pandaman.adapter.ReviewFamousDetailAdapter
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterFragment
import com.nordefen.pandaman.bean.RankDetailBean2
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.util.GlideUtil
import kotlinx.android.synthetic.main.review_famous_detail.*

/**
 * 名人榜详情: one famous person keyed by adId and type (args GO_ID, GO_ID2), filled from
 * getRankDetail2: who they are, and the projects they called (historyList) as rows of
 * [ReviewFamousDetailAdapter]; with the like/comment/share bar.
 */
class ReviewFamousDetail : BaseLoadNoPresenterFragment() {
    // Empty until initData reads GO_ID. A missing argument also leaves it empty through
    // getString's default.
    var adId = ""
    var type = ""
    // Set in initData before the request is sent, so onSuccess always finds it initialised.
    private lateinit var mAdapter: ReviewFamousDetailAdapter

    override fun getFragmentLayoutId() = R.layout.review_famous_detail

    override fun getFrameLoad(): FrameLayout4Loading? = null

    override fun initData() {
        adId = arguments!!.getString("GO_ID", "")
        type = arguments!!.getString("GO_ID2", "")
        CommonUtils.setupSimpleTitleBar("名人榜详情", customTitle)
        // Starts with an empty list so the recycler has an adapter before the response arrives;
        // setData later puts in historyList.
        mAdapter = ReviewFamousDetailAdapter(mContext, ArrayList())
        rvHistory.layoutManager = LinearLayoutManager(mContext)
        rvHistory.adapter = mAdapter
        expendTv.bindTextView(tv_bg_detail)
        // Both bars need adId and type, so the argument reads above must come first.
        comBottom.bindActions(comBottomList, adId, type, scorll, mActivity, bindToLife<Any>())
        comBottomList.bindData(comBottom, adId, type, bindToLife<Any>())
        showLoading()
        PandamanApi.getInstance().getRankDetail2(adId, type, bindToLife(), object : LoadingCallback<RankDetailBean2>() {
            override fun onSuccess(t: BaseResult<RankDetailBean2>) {
                this@ReviewFamousDetail.hideLoading()
                t.data.run {
                    tv_obj.text = adName
                    tv_ob_type.text = modeType
                    tv_addr.text = link
                    tv_bg_detail.text = content
                    GlideUtil.loadImage(mContext, img_abj, imgUrl, false, 0, R.mipmap.ic_user_head2, R.mipmap.ic_user_head2)
                    mAdapter.setData(historyList)
                    // If any conversion throws, the exception is caught and logged and the calls
                    // after it are skipped. For example, a non-numeric plNum leaves the like count
                    // set but skips both comment counts, the share count and the like state.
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
                this@ReviewFamousDetail.hideLoading()
            }
        })
    }

    override fun onDestroyView() {
        expendTv?.removeListeners()
        super.onDestroyView()
    }
}
