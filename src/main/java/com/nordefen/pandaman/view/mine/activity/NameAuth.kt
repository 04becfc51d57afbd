/*
 * Lets the user pick up to three photos into numbered slots, preview them, check that the required
 * ones are present, and upload them. Tapping a row stores the slot index in nowSelectPic and opens
 * the picker from photoUtil. The result comes back through onActivityResult, passes through
 * PickResultHandler to setPhoto, and setPhoto reads nowSelectPic to choose the ImageView and file
 * field to fill. So nowSelectPic must be set before the picker returns. checkData reads the filled
 * fields and passes file1 and file2 to uploadTwoImages.
 */
package com.nordefen.pandaman.view.mine.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.util.GlideUtil
import com.nordefen.pandaman.util.SelectAndTakePhotoUtil
import java.io.File

class NameAuth : BaseLoadNoPresenterActivity() {
    override fun getActivityLayoutId(): Int = R.layout.name_auth

    override fun getFrameLoad(): FrameLayout4Loading? = null

    override fun initMyTitle() {
        CommonUtils.setupSimpleTitleBar("实名认证", findViewById(R.id.customTitle))
    }

    override fun initData() {

        findViewById<LinearLayout>(R.id.ll1).setOnClickListener {
            // Sets the slot before the dialog opens, so a later result lands in slot 0 and not in
            // whichever row was tapped before.
            nowSelectPic = 0
            photoUtil.showPickerDialog(this , NameAuthPhotoOneCallback)
        }
        findViewById<LinearLayout>(R.id.ll2).setOnClickListener {
            nowSelectPic = 1
            photoUtil.showPickerDialog(this , NameAuthPhotoTwoCallback)
        }
        findViewById<LinearLayout>(R.id.ll3).setOnClickListener {
            nowSelectPic = 2
            photoUtil.showPickerDialog(this , NameAuthPhotoThreeCallback)
        }

        findViewById<TextView>(R.id.tvPost).setOnClickListener {
            checkData()
        }

        // showSc decides whether the third photo row is shown, and checkData uses the same flag to
        // decide whether that photo is required.
        if (showSc) findViewById<LinearLayout>(R.id.llSc).visibility = View.VISIBLE else  findViewById<LinearLayout>(R.id.llSc).visibility = View.GONE
    }


    /**
     * Checks the slots in order and stops at the first empty one, showing that row's label text as
     * the toast. If nothing is missing, it starts the upload.
     */
    fun checkData() {
        if (file1 == null) {
            ToastUtils.showShort(findViewById<TextView>(R.id.tv1).text);
            return
        }
        if (file2 == null) {
            ToastUtils.showShort(findViewById<TextView>(R.id.tv2).text);
            return
        }
        // The third photo is only required when its row is visible.
        if (showSc && file3 == null) {
            ToastUtils.showShort(findViewById<TextView>(R.id.tv3).text);
            return
        }
        
        LogUtils.d("文件1" + file1?.length())
        LogUtils.d("文件2" + file2?.length())
        showLoading()
        // The loading view shown just above is hidden in both callbacks. On success the screen
        // shows a toast and closes through onBackPressed.
        PandamanApi.getInstance().uploadTwoImages(file1 , file2 , bindToLife() , object :LoadingCallback<String>(){
            override fun hideLoading() {
                this@NameAuth.hideLoading()
            }
            override fun onSuccess(t: BaseResult<String>) {
                this@NameAuth.hideLoading()
                ToastUtils.showShort("上传成功,等待审核")
                onBackPressed()
            }
        })
    }
    
    
    var photoUtil = SelectAndTakePhotoUtil()
    
    /**
     * Only 0, 1 and 2 have a matching branch in setPhoto. Any other value makes a picked photo get
     * dropped.
     */
    private var nowSelectPic = 0//当前选择的照片位置
    private var file1: File? = null
    private var file2: File? = null
    private var file3: File? = null
    
    /**
     * Starts as false, so the third row stays hidden and optional unless this flag is changed.
     */
    private var showSc = false
    
    /**
     * 处理选择/拍摄结果
     */
    private inner class PickResultHandler : Function3<Int, String?, File?, Unit> {
        /**
         * Called by photoUtil.handleActivityResult with the result type and either a path or a
         * file.
         */
        override fun invoke(type: Int, url: String?, file: File?) {
            handlePickResult(type, url, file)
        }
        
        /**
         * Type 0 builds a File from the url string, type 1 uses the given file, and any other type
         * is ignored. The !! makes a null value for the chosen type throw.
         */
        fun handlePickResult(type: Int, url: String?, file: File?) {
            when (type) {
                0 -> {
                    setPhoto(File(url!!))
                }
                1->{
                    setPhoto(file!!)
                }
                else -> {
                }
            }
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick returns here early, so the slot keeps any photo it already
        // had.
        if (resultCode != Activity.RESULT_OK) {//RESULT_OK = -1
            return
        }
        // A new handler is made for each result. It has no state of its own and writes into this
        // activity's fields through setPhoto.
        photoUtil.handleActivityResult(this, requestCode, data, PickResultHandler())
    }
    
    /**
     * Shows the image in the slot's ImageView and keeps the File for checkData. A later pick for
     * the same slot replaces both.
     */
    private fun setPhoto(path: File) {
        LogUtils.d("地址:$path")
        when (nowSelectPic) {
            0 -> {
                GlideUtil.loadPlainImage(activity, findViewById<ImageView>(R.id.img1), path)
                this.file1 = path
            }
            1 -> {
                GlideUtil.loadPlainImage(activity, findViewById<ImageView>(R.id.img2), path)
                this.file2 = path
            }
            2 -> {
                GlideUtil.loadPlainImage(activity, findViewById<ImageView>(R.id.img3), path)
                this.file3 = path
            }
        }
    }
    
}
