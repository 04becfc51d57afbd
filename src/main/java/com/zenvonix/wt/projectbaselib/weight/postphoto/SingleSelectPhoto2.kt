/*
 * A LinearLayout that opens a photo-source popup and starts either camera capture or a
 * single-image gallery pick, launched from the fragment when one is set and from the view's
 * context otherwise. Picker results go to the launching Activity or Fragment, not to this view.
 * showSelPhoto must be called to clear the shared selection and show the popup.
 */
package com.zenvonix.wt.projectbaselib.weight.postphoto

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.support.v4.app.Fragment
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvonix.commonlib.util.PermissionUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

class SingleSelectPhoto2 : LinearLayout {

    lateinit var mContext: Context

    lateinit var imgPhoto: ImageView
    lateinit var tvNum: TextView
    lateinit var imgDelete: ImageView
    var canDelete = false
    private var contentWidth: Int = 0
    private var fragment: Fragment? = null
    private var isShowNum = false


    private var maxNum: Int = 0
    private var pop: PopSelectPhoto

    @JvmOverloads
    constructor(mContext: Context, attrs: AttributeSet? = null) : super(mContext, attrs) {
        this.mContext = mContext
        // The popup reports the chosen row: 0 starts the camera path, 1 the gallery path, and any
        // other value does nothing.
        pop = PopSelectPhoto(this.mContext) { positon ->
            when (positon) {
                // Camera capture runs in the first lambda once "CAMERA" and "STORAGE" are
                // requested; the second lambda is empty.
                0 -> PermissionUtils.requestPermissions(this.mContext, {
                    // Launching from the fragment when it is set sends the result to that
                    // fragment's onActivityResult.
                    if (fragment == null){
                        ImageUtils.getInstance().selectPhoneType(1, this.mContext)
                    }else{
                        ImageUtils.getInstance().selectPhoneType(1, fragment)
                    }

                }, {}, "CAMERA", "STORAGE")

                1 -> PermissionUtils.requestPermissions(this.mContext, {


                    if (fragment == null){
                        // The cast needs the view to be built with an Activity context, or it
                        // throws ClassCastException. The host must match request code 0.
                        Matisse.from(this.mContext as Activity)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))//选择 mime 的类型
                                .countable(true)
                                .maxSelectable(1)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(1.0f)//选中显示的大小
                                .imageEngine(MyGlideEngine()) //显示的照片
                                .forResult(0)//请求码
                    }else{
                        Matisse.from(fragment)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                .countable(true)
                                .maxSelectable(1)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(1.0f)//选中显示的大小
                                .imageEngine(MyGlideEngine()) //显示的照片
                                .forResult(0)
                    }

                }, {}, "STORAGE")
            }
        }
    }


    /**
     * 清空已选照片并显示选择弹窗
     */
    fun showSelPhoto(view: View) {
        // Bimp.tempSelectBitmap is shared, so it is emptied first and a new pick does not add to
        // earlier selections.
        Bimp.tempSelectBitmap.clear()
        pop.show(view)
    }

}
