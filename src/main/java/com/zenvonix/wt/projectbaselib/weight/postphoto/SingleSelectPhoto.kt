/*
 * Shows one photo slot that mirrors the first entry of the shared Bimp.tempSelectBitmap list. When
 * the list is empty, a tap opens a picker popup; when it holds a photo, a tap previews it and the
 * delete icon asks for confirmation. The popup's choices each request permissions first, then
 * launch the camera or a one-image gallery from the fragment if one was given, else from the
 * context. This view never reads picker results, so whoever fills the list must call refreshPhoto
 * afterwards.
 */
package com.zenvonix.wt.projectbaselib.weight.postphoto

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.support.v4.app.Fragment
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.zenvonix.commonlib.util.PermissionUtils
import com.zenvonix.commonlib.weight.CommonTipPopup
import com.zenvonix.wt.projectbaselib.R
import com.zenvonix.wt.projectbaselib.util.DateUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

class SingleSelectPhoto : LinearLayout {

    lateinit var mContext: Context

    lateinit var imgPhoto: ImageView

    lateinit var tvNum: TextView

    lateinit var imgDelete: ImageView

    private var contentWidth: Int = 0

    private lateinit var tipPop: CommonTipPopup

    constructor(context: Context) : this(context, null)

    /**
     * Null until initFragment sets it, and initActivity never clears it; it decides which host the
     * pickers launch from.
     */
    private var fragment: Fragment? = null

    var canDelete: Boolean = false

    private lateinit var pop: PopSelectPhoto

    constructor(mContext: Context, set: AttributeSet?) : super(mContext, set) {
        this.mContext = mContext

        val view = View.inflate(this.mContext, R.layout.single_select_photo, this)

        imgPhoto = view.findViewById(R.id.imgPhoto)
        tvNum = view.findViewById(R.id.tvNum)
        imgDelete = view.findViewById(R.id.imgDelete)

        tipPop = CommonTipPopup(this.mContext)
        tipPop.setTitle("是否删除图片?")
        tipPop.setCancelClickListener { tipPop.hide() }
        // Runs before any init call, so canDelete is still false and a photo already in the list
        // is shown without turning the delete icon on.
        refreshPhoto()
        tipPop.setCenterClickListener {
            tipPop.hide()
            // Clears the whole shared list rather than one entry, because the slot only ever shows
            // index 0.
            Bimp.tempSelectBitmap.clear()
            refreshPhoto()
        }
        tipPop.build()

        // The popup passes the chosen option's index: 0 needs camera and storage access and opens
        // the camera, 1 needs storage only and opens the gallery. The denial callbacks are empty,
        // so a refused permission leaves the slot unchanged.
        pop = PopSelectPhoto(mContext) {

            when (it) {
                0 -> {
                    PermissionUtils.requestPermissions(
                        this.mContext,
                        {
                            if (null == fragment) {
                                ImageUtils.getInstance().selectPhoneType(1, this.mContext)
                            } else {
                                ImageUtils.getInstance().selectPhoneType(1, fragment)
                            }
                        },
                        {

                        },
                        "CAMERA",
                        "STORAGE"
                    )

                }
                1 -> {
                    PermissionUtils.requestPermissions(
                        this.mContext,
                        {
                            if (null == fragment) {
                                // Without a fragment the context is cast to Activity, so this path
                                // throws ClassCastException unless the view was built with an
                                // Activity context; maxSelectable(1) matches the single slot.
                                Matisse.from(this.mContext as Activity)
                                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                        .countable(true)
                                        .maxSelectable(1)
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(1.0f)
                                        .imageEngine(MyGlideEngine())//使用的图片加载引擎
                                        .forResult(0)
                            } else {
                                Matisse.from(fragment)
                                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                        .countable(true)
                                        .maxSelectable(1)
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(1.0f)
                                        .imageEngine(MyGlideEngine())//使用的图片加载引擎
                                        .forResult(0)
                            }
                        },
                        {

                        },
                        "STORAGE"
                    )
                }
            }
        }

        imgPhoto.setOnClickListener {
            // An empty list means there is nothing to preview, so the tap offers the picker
            // instead.
            if (Bimp.tempSelectBitmap.size == 0) {
                pop.show(imgPhoto)
            } else {
                cc.shinichi.library.ImagePreview.getInstance().setContext(this.mContext).setImage(Bimp.tempSelectBitmap[0].imagePath).setShowDownButton(false).start()
            }
        }

        imgDelete.setOnClickListener {
            tipPop.showAtLocation(imgDelete)
        }
    }

    private var maxNum: Int = 0
    private var isShowNum: Boolean = false

    /**
     * Stores the fragment so both pickers start from it; canDelete defaults to true when callers
     * omit it.
     */
    @SuppressLint("SetTextI18n")
    fun initFragment(fragment: Fragment, maxNum: Int, isShowNum: Boolean, contentWidth: Int, canDelete: Boolean = true) {
        this.canDelete = canDelete
        this.fragment = fragment
        initData(maxNum, isShowNum, contentWidth)
    }

    fun initActivity(maxNum: Int, isShowNum: Boolean, contentWidth: Int, canDelete: Boolean = true) {
        this.canDelete = canDelete
        initData(maxNum, isShowNum, contentWidth)
    }

    fun initData(maxNum: Int, isShowNum: Boolean, contentWidth: Int) {
        this.maxNum = maxNum
        this.isShowNum = isShowNum
        this.contentWidth = contentWidth

        // The counter starts at 0/1 whatever the list holds. refreshPhoto later writes 0/1 or 1/1
        // even while the counter is hidden.
        if (isShowNum) {
            tvNum.visibility = View.VISIBLE
            tvNum.text = "0/1"
        } else {
            tvNum.visibility = View.GONE
        }
    }

    /**
     * 刷新
     */
    fun refreshPhoto() {

        // Only the size is checked. For example, a list of two paths still shows only element 0
        // and reads 1/1.
        if (Bimp.tempSelectBitmap.size == 0) {
            Glide.with(mContext).load(R.drawable.pic_holder).into(imgPhoto)
            imgDelete.visibility = View.GONE
            tvNum.text = "0/1"
            // The empty placeholder is a third of the screen width, and a loaded photo is half
            // (ScreenUtils.getScreenWidth() / 3 versus ScreenUtils.getScreenWidth() * 1 / 2).
            DateUtils.setViewSize(imgPhoto, ScreenUtils.getScreenWidth() / 3, 0)
        } else {
            LogUtils.d("加载图片:" + Bimp.tempSelectBitmap[0].imagePath)
            Glide.with(mContext).load(Bimp.tempSelectBitmap[0].imagePath).into(imgPhoto)
            if (canDelete) {
                imgDelete.visibility = View.VISIBLE
            }
            tvNum.text = "1/1"
            DateUtils.setViewSize(imgPhoto, ScreenUtils.getScreenWidth() * 1 / 2, 0)
        }
    }
}
