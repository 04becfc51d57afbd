/*
 * A bottom bar for a detail page that shows counters, a scan image and a hot comment, and wires
 * the checkbox, share and comment actions to the network API and popups. The init block inflates
 * the layout and looks up every child view, so the setters and bindActions rely on those views
 * being present. Callers push counts and content in through the setters, then call bindActions
 * once to install the click handlers. The adId and typeStr stored by bindActions are what the
 * checkbox requests send and what the share popup title is built from.
 */
package com.nordefen.pandaman.weight

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.widget.NestedScrollView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.zenvonix.commonlib.util.PermissionUtils
import com.zenvonix.commonlib.weight.LoadingDialog
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.trello.rxlifecycle2.LifecycleTransformer
import com.nordefen.pandaman.R
import com.nordefen.pandaman.ResourceIds
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.bean.PageData
import com.nordefen.pandaman.constant.ReviewType
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.util.GlideUtil
import com.nordefen.pandaman.weight.pop.PopShowWxCode
import com.nordefen.pandaman.weight.pop.ShareImagePopup
import io.reactivex.ObservableTransformer


class CommentBottom @JvmOverloads constructor(
        var mContext: Context, attrs: AttributeSet? = null) : RelativeLayout(mContext, attrs) {

    var imgGroup: ImageView? = null
    var img_user_head: ImageView? = null;
    var img_group_scan: ImageView? = null;

    var tvGroupName: TextView? = null
    var tv_scan: TextView? = null;
    var chk_my_zans: CheckBox? = null;
    var tv_comment: TextView? = null;

    var tv_share: TextView? = null
    var tv_user_zan: TextView? = null
    var tv_user_name: TextView? = null;

    var tv_hot_comment: TextView? = null;

    var llZan: FrameLayout? = null;
    var llComment: FrameLayout? = null;
    var llShare: FrameLayout? = null;

    private var loadingDialog: LoadingDialog? = null;
    private var detailPopup: ShareImagePopup? = null;

    /**
     * Running count shown on the checkbox label; setZan seeds it and each successful checkbox
     * request moves it by one.
     */
    private var zanCount = 0;
    private var shareCount = 0;
    private var zanStatus = 0;
    private var plNum = 0;

    /**
     * Empty until bindActions runs, so checkbox requests made before then send empty ids.
     */
    private var adId = "";

    private var typeStr = "";


    fun setSharePath(view: View, path: String) {

    }

    /**
     * Hides the comment panel first and only reveals it from the llComment click, so the panel
     * starts closed each time actions are bound.
     */
    fun bindActions(
            list: CommentBottomList,
            adId: String = "",
            type: String="",
            scrollView: NestedScrollView?,
            act: Activity,
            lifecycle: LifecycleTransformer<*>
    ) {
        list.setCommentPanelVisible(false);

        this.adId = adId
        this.typeStr=type;

        // By the time this listener runs, the CheckBox has already toggled, so isChecked is the
        // new state: unchecked sends queryMessageItems and checked sends updateMessageStatus.
        chk_my_zans!!.setOnClickListener { v: View? ->
            showLoading()
            if (!chk_my_zans!!.isChecked) {
                PandamanApi.getInstance().queryMessageItems(
                        typeStr, adId, lifecycle as ObservableTransformer<*, *>,
                        object : LoadingCallback<PageData<ArrayList<String>>>() {
                            // This override dismisses the dialog and shows its own toast;
                            // onSuccess does its own dismissal, so both paths close the dialog.
                            override fun hideLoading() {
                                this@CommentBottom.hideLoading();
                                val toast = Toast.makeText(mContext, "取消点赞失败", Toast.LENGTH_SHORT);
                                toast.show();
                            }

                            override fun onSuccess(result: BaseResult<PageData<ArrayList<String>>>?) {
                                this@CommentBottom.hideLoading();
                                val toast = Toast.makeText(mContext, "取消点赞", Toast.LENGTH_SHORT);
                                toast.show();
                                // The label always takes the bracketed form here, even at zero,
                                // unlike setZan; for example, after setZan(3), checking with
                                // success gives 4 in brackets, and unchecking later with success
                                // gives 3 again.
                                zanCount = zanCount - 1;
                                chk_my_zans!!.text = "点赞(" + zanCount + ")";
                            }
                        })
            } else {
                PandamanApi.getInstance().updateMessageStatus(
                        typeStr, adId, lifecycle as ObservableTransformer<*, *>, object : LoadingCallback<String>() {
                    override fun hideLoading() {
                        this@CommentBottom.hideLoading();
                        val toast = Toast.makeText(mContext, "点赞失败", Toast.LENGTH_SHORT);
                        toast.show();
                    }

                    override fun onSuccess(result: BaseResult<String>?) {
                        this@CommentBottom.hideLoading();
                        val toast = Toast.makeText(mContext, "已点赞", Toast.LENGTH_SHORT)
                        toast.show();
                        zanCount = zanCount + 1;
                        chk_my_zans!!.text = "点赞(" + zanCount + ")";
                    }
                }
                );
            }
        }
        //=========分享===========

        tv_share!!.setOnClickListener { v: View? ->
            PermissionUtils.requestPermissions(com.blankj.utilcode.util.ActivityUtils.getTopActivity() as Context,
                    object : PermissionUtils.PermissionGrantedCallback {
                        // Runs only after the storage permission is granted; denial goes to an
                        // empty callback, so nothing happens and no loading is shown.
                        override fun onPermissionGranted() {
                            showLoading()
                            // The scan image is hidden while the scroll view is captured, and its
                            // earlier visibility is restored on success, on stream error and on a
                            // synchronous exception.
                            val scanVisibility = img_group_scan!!.visibility
                            img_group_scan!!.visibility = View.GONE
                            try {
                                // Captures the scroll view as an image, then opens the share popup
                                io.reactivex.Flowable.just(list)
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .map { rv: CommentBottomList ->
                                            CommonUtils.captureLongScrollView(scrollView, "分享临时测试图")
                                        }
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe({ bitmap: Bitmap? ->
                                            this@CommentBottom.hideLoading()
                                            img_group_scan!!.visibility = scanVisibility
                                            // The popup is shown by name only; the captured bitmap
                                            // is not passed on from here.
                                            displayDetail("分享临时测试图")
                                        }, { e: Throwable ->
                                            e.printStackTrace()
                                            img_group_scan!!.visibility = scanVisibility
                                            this@CommentBottom.hideLoading()
                                        })
                            } catch (e: Exception) {
                                e.printStackTrace()
                                img_group_scan!!.visibility = scanVisibility
                                this@CommentBottom.hideLoading()
                            }
                        }
                    }, PermissionUtils.PermissionDeniedCallback { }, "STORAGE")
        }

        llComment?.setOnClickListener { list.setCommentPanelVisible(true) }
    }

    /**
     * Replaces whatever share listener bindActions set, so calling it after bindActions turns off
     * the capture and share flow; calling it before lets bindActions overwrite it.
     */
    fun setShareOnClick(onClick: View.OnClickListener) {
        tv_share!!.setOnClickListener(onClick)
    }

    /**
     * The popup is built once and its title uses getTypeName at that moment; a later change of
     * typeStr only updates the image name, not the title.
     */
    private fun displayDetail(types: String) {
        if (detailPopup == null) {
            detailPopup = ShareImagePopup(mContext, getTypeName() + "-榜单详情", true)
        }
        detailPopup?.setImageName(types)
        // Anchored below the comment frame, so llComment must be present in the layout.
        detailPopup!!.showAsDropDown(llComment)
    }

    fun showScanButton() {

        img_group_scan!!.setVisibility(View.VISIBLE);

    }

    /**
     * Any nonzero value checks the box; this sets state without firing the click listener, so no
     * request is sent.
     */
    fun setIsZan(zan: Int) {
        zanStatus = zan;
        chk_my_zans!!.isChecked = zanStatus != 0;
    }

    fun setZan(data: Int = 0) {
        zanCount = data;
        // Zero shows the bare label with no count; for example, 5 shows the label with (5).
        chk_my_zans!!.text = if (data == 0) "点赞" else "点赞($data)";
    }

    fun setPL(data: Int = 0) {
        plNum = data;
        tv_comment!!.text = if (data == 0) "评论" else "评论($data)";

    }

    /**
     * shareCount is stored, but the click handlers change neither it nor the label.
     */
    fun setShare(data: Int = 0) {
        shareCount = data;
        tv_share!!.text = if (data == 0) "分享" else "分享($data)";
    }

    var pop: PopShowWxCode? = null;

    /**
     * Non-members with VIP open see the text link, which navigates on tap, instead of the image;
     * every other case loads the image and hands it to the popup so a tap on the image shows it.
     */
    public fun setScanImage(img: String, isMember: Boolean, isVipOpen: Boolean) {

        if (!isMember && isVipOpen) {
            img_group_scan!!.visibility = View.GONE;
            tv_scan!!.visibility = View.VISIBLE;
        } else {
            GlideUtil.loadPlainImage(this.mContext, img_group_scan, img);
            img_group_scan!!.visibility = View.VISIBLE;
            tv_scan!!.visibility = View.GONE;
            // pop is created in init, so it is non-null here unless a caller has set the public
            // field to null.
            pop!!.setData(img)
        }

    }

    fun setGroupName(title: String) {
        tvGroupName!!.text = title
    }

    fun setHotComment(content: String, head: String, name: String, praise: Int) {
        // The block is hidden only when both content and name are empty; a name with empty content
        // still shows the block with empty text.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(name)) {
            val hot_pl = findViewById<LinearLayout>(ResourceIds.ViewIds.line_hot_pl);
            hot_pl.setVisibility(View.GONE);
        } else {
            val hot_pl = findViewById<LinearLayout>(ResourceIds.ViewIds.line_hot_pl);
            hot_pl.setVisibility(View.VISIBLE);
            // The same placeholder resource is passed for both the loading and error image slots.
            GlideUtil.loadImage(mContext, img_user_head, head, true, 0, R.mipmap.ic_user_head3, R.mipmap.ic_user_head3)
            tv_user_name!!.text = name
            tv_user_zan!!.text = praise.toString() + ""
            tv_hot_comment!!.text = content
        }
    }


    /**
     * The dialog is created lazily on first use and reused afterward, so repeated calls show the
     * same instance.
     */
    fun showLoading() {
        if (loadingDialog == null) {

            loadingDialog = LoadingDialog(mContext);
        }
        loadingDialog!!.show();
    }

    /**
     * Safe to call before any showLoading, since a null dialog is skipped.
     */
    fun hideLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss();
        }
    }

    /**
     * Codes are checked in order, so if a ReviewType id matched one of the literal codes, the
     * literal branch would win; an unmatched or empty typeStr yields an empty string, which leaves
     * only the suffix in the popup title.
     */
    public fun getTypeName(): String {
        var result = ""
        if (typeStr == "1") {
            result = "新币榜"
        } else if (typeStr == "2") {
            result = "交易预报"
        } else if (typeStr == "3") {
            result = "打新榜"
        } else if (typeStr == "4") {
            result = "新闻榜"
        } else if (typeStr == "5") {
            result = "韭菜圈"
        } else if (typeStr == ReviewType.XBYC.getId()) {
            result = "新币测评"
        } else if (typeStr == ReviewType.ZL.getId()) {
            result = "主流"
        } else if (typeStr == ReviewType.MRB.getId()) {
            result = "名人榜"
        } else if (typeStr == ReviewType.JYCP.getId()) {
            result = "交易所"
        }

        return result;
    }

    init {

        // Inflating with this as root attaches the layout directly, so every lookup below searches
        // the inflated children and the nullable fields are filled before any setter runs.
        val vi = View.inflate(mContext, R.layout.comment_bottom, this)

        imgGroup = vi.findViewById(R.id.img_group)
        img_user_head = vi.findViewById(R.id.img_user_head)
        img_group_scan = vi.findViewById(R.id.img_group_scan)

        tvGroupName = vi.findViewById(R.id.tv_group_name)
        tv_scan = vi.findViewById(R.id.tv_scan)
        chk_my_zans = vi.findViewById(R.id.chk_my_zans)
        tv_comment = vi.findViewById(R.id.tv_comment)

        tv_share = vi.findViewById(R.id.tv_share)
        tv_user_zan = vi.findViewById(R.id.tv_user_zan)
        tv_user_name = vi.findViewById(R.id.tv_user_name)
        tv_hot_comment = vi.findViewById(R.id.tv_hot_comment)

        llZan = vi.findViewById(R.id.llZan)
        llComment = vi.findViewById(R.id.llComment)
        llShare = vi.findViewById(R.id.llShare);

        tv_scan!!.setOnClickListener { v: View? -> AppNavigator.navigateTo(mContext) }
        // The popup is built up front with an empty callback; setScanImage later supplies its
        // image data.
        pop = PopShowWxCode(mContext) { }
        img_group_scan!!.setOnClickListener { v: View? ->
            if (pop != null) {
                pop!!.show(img_group_scan!!)
            }
        };
    }
}
