/*
 * Shows the user's level-benefit screen. It fetches the user centre data and a rich-text
 * upgrade-rules page, draws two progress bars (real-name count and member count against next-grade
 * targets), and lets the user share a screenshot. calc needs both the measured width of rlContent
 * and userData, which arrive in no fixed order, so it runs from the layout listener and from
 * getData's success and returns early until both are present. Sharing asks for storage permission,
 * captures rtSavePic off the main thread, then opens a reused share popup.
 */
package com.nordefen.pandaman.view.mine.activity

import android.annotation.SuppressLint
import android.support.v4.widget.NestedScrollView
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.flyco.roundview.RoundTextView
import com.zenvonix.commonlib.util.PermissionUtils
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.zenvonix.wt.projectbaselib.util.DateUtils
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.UserCenterBean
import com.nordefen.pandaman.bean.response.RespRichContent
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.util.GlideUtil
import com.nordefen.pandaman.util.WebUiUtils
import com.nordefen.pandaman.weight.pop.PopupCommonShare
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class UserLvDesc : BaseLoadNoPresenterActivity() {
    /**
     * Returns null, so no FrameLayout4Loading is handed to the base class; loading is driven
     * through showLoading and hideLoading instead.
     */
    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }
    /**
     * Stays null until getData succeeds; calc treats null as not ready yet.
     */
    var userData: UserCenterBean? = null
    lateinit var listen: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * -1 means rlContent has not been measured; the layout listener sets it once.
     */
    var width=-1
    override fun initMyTitle() {
        CommonUtils.setupTitleBar("等级权益", findViewById(R.id.customTitle), resources!!, this)
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.user_lv_desc
    }

    override fun initData() {
        // Wait for the first layout pass to know the content width, then fill in the progress views once
        listen=object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                Log.i("UserLvDesc","1111")
                width=findViewById<RelativeLayout>(R.id.rlContent).width
                calc()
                // Removing the listener means the layout pass triggers calc only once; any later
                // refresh comes from getData.
                findViewById<RelativeLayout>(R.id.rlContent).viewTreeObserver.removeOnGlobalLayoutListener(listen)
            }

        }
        findViewById<RelativeLayout>(R.id.rlContent).viewTreeObserver.addOnGlobalLayoutListener(listen)
        // Both requests are asynchronous, so either may finish before or after the first layout
        // pass.
        getDesc()
        getData()
        findViewById<FrameLayout>(R.id.rvShare).setOnClickListener {
            // The screenshot is taken only when the "STORAGE" permission is granted; a denial just
            // shows a toast.
            PermissionUtils.requestPermissions(
                ActivityUtils.getTopActivity(),
                object : PermissionUtils.PermissionGrantedCallback {
                    override fun onPermissionGranted() {
                        showLoading()
                        try {
                            // The capture runs on the io scheduler and the result is observed on
                            // the main thread, where loading is hidden and the popup opened. The
                            // same name string goes to captureView and later to the popup's
                            // setImageName.
                            Flowable.just(findViewById<NestedScrollView>(R.id.rtSavePic))
                                .subscribeOn(Schedulers.io())
                                .map {
                                    CommonUtils.captureView(findViewById<NestedScrollView>(R.id.rtSavePic), "分享临时测试图")
                                }
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe({
                                    hideLoading()
                                    showSharePop("分享临时测试图")
                                }, {
                                    it.printStackTrace()
                                    hideLoading()
                                })

                        } catch (e: Exception) {
                            e.printStackTrace()
                            hideLoading()
                        }
                    }
                },
                object : PermissionUtils.PermissionDeniedCallback {
                    override fun onPermissionDenied() {
                        ToastUtils.showShort(
                            "拒绝无法分享哦"
                        )
                    }
                },
                "STORAGE")
        }
    }
    @SuppressLint("SetTextI18n")
    fun calc(){
        try {
            Log.i("UserLvDesc","width:$width")
            // Skips the work until both the width and the user data exist; whichever arrives last
            // fills the views.
            if (width==-1|| userData==null){
                return
            }
            // calculatePercent takes the width plus the current and target counts. Element 0
            // becomes the percent label, and element 1 becomes an Int offset for the rtSale
            // marker. For example, an offset of 0 hides the marker, while 120 shows it and passes
            // 120 as DateUtils.setMargin's first margin, with 0 as the second.
            WebUiUtils.helpers.calculatePercent(width,userData!!.realNameNum,userData!!.nextGradeRealNameNum).let {
                findViewById<TextView>(R.id.tvPercent1).text=it[0]+"%"
                it[1].toInt().let {e->
                    if (e==0){
                        findViewById<RoundTextView>(R.id.rtSale).visibility= View.GONE
                    }else{
                        findViewById<RoundTextView>(R.id.rtSale).visibility= View.VISIBLE
                        DateUtils.setMargin(findViewById<RoundTextView>(R.id.rtSale),e,0)
                    }
                }
            }
            // Shows the counts as current and "/target", for example "3" and "/10".
            findViewById<TextView>(R.id.tvNum1).text=userData!!.realNameNum
            findViewById<TextView>(R.id.tvNum11).text="/"+userData!!.nextGradeRealNameNum
            // Same steps for the member count, driving rtSale2.
            WebUiUtils.helpers.calculatePercent(width,userData!!.memberNum,userData!!.nextGradeMemberNum).let {
                findViewById<TextView>(R.id.tvPercent2).text=it[0]+"%"
                it[1].toInt().let {e->
                    if (e==0){
                        findViewById<RoundTextView>(R.id.rtSale2).visibility= View.GONE
                    }else{
                        findViewById<RoundTextView>(R.id.rtSale2).visibility= View.VISIBLE
                        DateUtils.setMargin(findViewById<RoundTextView>(R.id.rtSale2),e,0)
                    }
                }
            }
            findViewById<TextView>(R.id.tvNum2).text=userData!!.memberNum
            findViewById<TextView>(R.id.tvNum22).text="/"+userData!!.nextGradeMemberNum
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    fun getData(){
        PandamanApi.getInstance()
            .getUserCenter(bindToLife(),object : LoadingCallback<UserCenterBean>(){
                override fun onSuccess(t: BaseResult<UserCenterBean>) {
                    // A null payload leaves userData and all views unchanged.
                    t.data?.let {
                        userData=it
                        GlideUtil.loadAvatar(mActivity,findViewById(R.id.imgFace),it.avatarUrl)
                        findViewById<TextView>(R.id.tvTel).text=it.mobile
                        findViewById<TextView>(R.id.tvName).text=it.nickName
                        findViewById<TextView>(R.id.tvRankLv).text=it.memeberType
                        GlideUtil.loadPlainImage(mActivity,findViewById(R.id.imgRank),it.gradeImg)
                        // Covers the case where layout already finished before the data arrived.
                        calc()
                    }
                }

                // Overridden empty, so this request never hides the activity's loading indicator;
                // getDesc's callback does that.
                override fun hideLoading() {
                }
            })
    }
    private fun getDesc(){
        PandamanApi.getInstance()
            .getRichContent("升级规则",bindToLife(),object: LoadingCallback<RespRichContent>(){
                override fun onSuccess(t: BaseResult<RespRichContent>) {
                    this@UserLvDesc.hideLoading()
                    // The body is wrapped by wrapHtmlBody and loaded with a null base URL as UTF-8
                    // HTML.
                    findViewById<WebView>(R.id.web2).loadDataWithBaseURL(
                        null,
                        CommonUtils.wrapHtmlBody(t.data.content),
                        "text/html",
                        "utf-8",
                        null
                    )
                }

                override fun hideLoading() {
                    // Forwards to the activity so a failed or finished request still clears the
                    // loading state.
                    this@UserLvDesc.hideLoading()
                }
            })
    }
    /**
     * Created on first share and reused afterwards; only the image name changes between shares.
     */
    private var mPopupCommonShare: PopupCommonShare? = null
    private fun showSharePop(path: String) {
        if (mPopupCommonShare == null) {
            mPopupCommonShare = PopupCommonShare(mActivity, "等级权益", false)
        }
        mPopupCommonShare?.setImageName(path)
        // Anchors the popup below the captured scroll view.
        mPopupCommonShare!!.showAsDropDown(findViewById<NestedScrollView>(R.id.rtSavePic))
    }
}
