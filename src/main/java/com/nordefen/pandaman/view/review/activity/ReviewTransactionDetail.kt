/*
 * Shows a detail screen for one exchange entry, chosen by the GO_ID and GO_ID2 fragment arguments.
 * initData sets the title, reads the arguments into adId and type, and blanks the header texts and
 * image. It then binds the expandable description and the comment bar and list to each other, and
 * calls getData. getData shows loading, calls getRankDetail2, and on success writes the exchange
 * fields, logo and comment counters into those same views. adId and type must be read before the
 * comment widgets are bound and before the request is made, because all of them use both values.
 * onDestroy removes the ExpendTv listeners.
 */
package com.nordefen.pandaman.view.review.activity

import android.support.v4.widget.NestedScrollView
import android.widget.ImageView
import android.widget.TextView

import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.TitleNavigatorBar
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterFragment
import com.nordefen.pandaman.bean.RankDetailBean2
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.util.GlideUtil
import com.nordefen.pandaman.weight.CommentBottom
import com.nordefen.pandaman.weight.CommentBottomList
import com.nordefen.pandaman.weight.ExpendTv

class ReviewTransactionDetail: BaseLoadNoPresenterFragment() {
    /**
     * Entry id from GO_ID; it is empty until initData reads it.
     */
    var adId = ""
    /**
     * Entry kind from GO_ID2; it is passed as a string to the comment widgets and the request.
     */
    var type = ""

    override fun getFragmentLayoutId(): Int {
        return R.layout.review_transaction_detail
    }

    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

    override fun initData() {
        CommonUtils.setupSimpleTitleBar("交易所详情",  this.view!!.findViewById<TitleNavigatorBar>(R.id.customTitle))
        // The arguments are read after the title is set but before anything that uses them; a
        // missing key gives an empty string.
        adId = arguments!!.getString("GO_ID","")
        type = arguments!!.getString("GO_ID2","")
        GlideUtil.loadPlainImage(mContext, this.view!!.findViewById<ImageView>( R.id.img_abj),"")
        // Blanks every field that onSuccess fills, so nothing is shown until the request returns.
        this.view!!.findViewById<TextView>( R.id.tv_obj).setText("")
        this.view!!.findViewById<TextView>( R.id.tv_ob_type).setText("")
        this.view!!.findViewById<TextView>( R.id.tv_addr).setText("")

        this.view!!.findViewById<TextView>( R.id.tvLabel1).setText("")
        this.view!!.findViewById<TextView>( R.id.tvLabel2).setText("")
        this.view!!.findViewById<TextView>( R.id.tvLabel3).setText("")
        this.view!!.findViewById<TextView>( R.id.tvLabel4).setText("")

        var expendTv = view!!.findViewById<ExpendTv>(R.id.expendTv)
        var tv_bg_detail = view!!.findViewById<TextView>(R.id.tv_bg_detail)
        // Links the expand control to tv_bg_detail, which later receives jysExplain.
        expendTv.bindTextView(tv_bg_detail)


        var comBottom = view!!.findViewById<CommentBottom>(R.id.comBottom)
        var comBottomList = view!!.findViewById<CommentBottomList>(R.id.comBottomList)
        // The comment bar gets the list, the id and type, the scroll view and the lifecycle
        // binding for its actions.
        comBottom.bindActions(comBottomList, adId, type, view!!.findViewById<NestedScrollView>(R.id.scorll), mActivity,bindToLife<Any>())


        var comBottomList2 = view!!.findViewById<CommentBottomList>(R.id.comBottomList)
        var comBottom2 = view!!.findViewById<CommentBottom>(R.id.comBottom)
        // Looks up the same views again and binds the list back to the bar, so the link works in
        // both directions.
        comBottomList2.bindData(comBottom2, adId, type,bindToLife<Any>())



        // Called only after the bindings above, with adId and type already set.
        getData()
    }

    fun getData(){
        // Loading ends either at the top of onSuccess or through the hideLoading override below.
        showLoading()
        PandamanApi.getInstance()
                .getRankDetail2(adId, type, bindToLife(),
                object : LoadingCallback<RankDetailBean2>(){
                    override fun onSuccess(t: BaseResult<RankDetailBean2>) {
                        this@ReviewTransactionDetail.hideLoading()
                        t.getData().run {
                            this@ReviewTransactionDetail.view!!.findViewById<TextView>( R.id.tv_obj).setText(jysName)
                            // The fixed prefix and the noSamll value are joined in one string
                            // template.
                            this@ReviewTransactionDetail.view!!.findViewById<TextView>( R.id.tv_ob_type).setText("非小号排名 $noSamll")
                            this@ReviewTransactionDetail.view!!.findViewById<TextView>( R.id.tv_addr).setText(website)

                         	this@ReviewTransactionDetail.view!!.findViewById<TextView>( R.id.tvLabel1).setText(coinsNum)
                         	this@ReviewTransactionDetail.view!!.findViewById<TextView>( R.id.tvLabel2).setText(establishTime)
                        	this@ReviewTransactionDetail.view!!.findViewById<TextView>( R.id.tvLabel3).setText(coinsNum)
                        	this@ReviewTransactionDetail.view!!.findViewById<TextView>( R.id.tvLabel4).setText(coinsNum)
                            this@ReviewTransactionDetail.view!!.findViewById<TextView>( R.id.tv_bg_detail).setText(jysExplain)
                            GlideUtil.loadImage(mContext,this@ReviewTransactionDetail.view!!.findViewById<ImageView>( R.id.img_abj),
                                    jysImg, false, 0, R.mipmap.ic_user_head2, R.mipmap.ic_user_head2)
                            // toInt() throws on non-numeric counters, and the catch then skips the
                            // remaining calls. For example, star "5" sets 5 likes, but an empty
                            // plNum skips the comment counts, the like state and the share count,
                            // while the likes already set stay.
                            try{
                            this@ReviewTransactionDetail.view!!.findViewById<CommentBottom>(R.id.comBottom).setZan(star.toInt())
                             this@ReviewTransactionDetail.view!!.findViewById<CommentBottom>(R.id.comBottom).setPL(plNum.toInt())
                                this@ReviewTransactionDetail.view!!.findViewById<CommentBottom>(R.id.comBottom).setIsZan(isGiveUp)
                             this@ReviewTransactionDetail.view!!.findViewById<CommentBottom>(R.id.comBottom).setShare(forwardNum.toInt())
                             this@ReviewTransactionDetail.view!!.findViewById<CommentBottomList>(R.id.comBottomList).setPL(plNum.toInt())
                            }catch (e:Exception){
                                e.printStackTrace()
                            }

                        }

                    }

                    // Sends the callback's hideLoading to the fragment's own hideLoading.
                    override fun hideLoading() {
                        this@ReviewTransactionDetail.hideLoading()

                    }

                })
    }


    override fun onDestroy() {
        super.onDestroy()
        try {
            // view may be null after the view is destroyed; the resulting exception is caught and
            // only logged.
            var expendTv = view!!.findViewById<ExpendTv>(R.id.expendTv)
            expendTv.removeListeners()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
