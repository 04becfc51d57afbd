/*
 * Lets the user either take a photo or pick images from storage through a two-item picker, then
 * turns the Activity results into files or paths for a callback. showPickerDialog and
 * showPickerWithNum build the picker, request the needed permissions and start either the Matisse
 * gallery or the ImageUtils camera flow, each tagged with a request code. The host Activity has to
 * forward its results to handleActivityResult, which routes them by the same codes. A gallery pick
 * under code 0 is compressed with Luban and delivered as a File with type 1, while a camera shot
 * is cropped and comes back under code 2 as a path with type 0.
 */
package com.nordefen.pandaman.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UriUtils
import com.zenvonix.commonlib.util.PermissionUtils
import com.zenvonix.wt.projectbaselib.util.DateUtils
import com.zenvonix.wt.projectbaselib.weight.postphoto.ImageUtils
import com.zenvonix.wt.projectbaselib.weight.postphoto.MyGlideEngine
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban
import java.io.File

/**
 * Holds only the last built picker, so one instance can serve repeated calls from the same screen.
 */
class SelectAndTakePhotoUtil {
    /**
     * These labels are both shown in the picker and matched literally in the when branches below,
     * so renaming one means changing the matching branch string too.
     */
    private  val itemList = arrayListOf("拍照","选择文件")
    private var pickerView: OptionsPickerView<String>? = null

    /**
     *  显示选择拍照类型
     */
    fun showPickerDialog(act: Activity,listen:(String)->Unit) {
        KeyboardUtils.hideSoftInput(act)

        // Because pickerView is cleared right before the null check, the check always passes and a
        // fresh picker bound to the current act and listen is built on every call.
        pickerView = null
        if (pickerView == null) {
            // The chosen label goes to listen before any permission prompt, so the caller learns
            // the choice even when permission is later denied.
            pickerView = DateUtils.createOptionsPicker(act,itemList){ option1: String ->
                listen(option1)
                when (option1) {
                    "选择文件" -> {
                        PermissionUtils.requestPermissions(act,object : PermissionUtils.PermissionGrantedCallback {
                            override fun onPermissionGranted() {
                                // Request code 0 sends the result to the branch of
                                // handleActivityResult that reads only the first selected URI,
                                // which matches maxSelectable(1).
                                Matisse.from(act)
                                    .choose(
                                        MimeType.of(
                                            MimeType.JPEG,
                                            MimeType.PNG
                                        )
                                    )
                                    .countable(true)
                                    .maxSelectable(1) //图片最大数量
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(1.0f)
                                    .imageEngine(
                                       MyGlideEngine()
                                    )
                                    .forResult(0)
                            }
                        },
                            object : PermissionUtils.PermissionDeniedCallback {
                                // A denial is dropped here, and nothing beyond the label already
                                // passed reaches listen.
                                override fun onPermissionDenied() {

                                }
                            },"STORAGE")
                    }
                    "拍照" ->{
                        PermissionUtils.requestPermissions(
                            act,
                            object : PermissionUtils.PermissionGrantedCallback {
                                override fun onPermissionGranted() {
                                    // Camera capture needs both CAMERA and STORAGE;
                                    // handleActivityResult treats the returning code 1 as the
                                    // camera result and starts the crop from there.
                                    ImageUtils.getInstance()
                                        .selectPhoneType(
                                            1,
                                            act
                                        )
                                }
                            },
                            object : PermissionUtils.PermissionDeniedCallback {
                                override fun onPermissionDenied() {

                                }
                            },
                            "CAMERA",
                            "STORAGE"
                        )

                    }
                }
            }
        }
        pickerView?.show()
    }

    /**
     *  显示选择拍照类型
     *  @param num 最大选择图片数量
     */
    fun showPickerWithNum(act: Activity,num:Int = 9,listen:(String)->Unit) {
        KeyboardUtils.hideSoftInput(act)

            // The flow is the same as showPickerDialog except that the gallery allows up to num
            // images (9 by default) and returns under request code 3.
            pickerView = DateUtils.createOptionsPicker(act,itemList){ option1: String ->
                listen(option1)
                when (option1) {
                    "选择文件" -> {
                        PermissionUtils.requestPermissions(act,object : PermissionUtils.PermissionGrantedCallback {
                            override fun onPermissionGranted() {
                                // Under request code 3, handleActivityResult only calls
                                // Matisse.obtainResult and never invokes listen.
                                Matisse.from(act)
                                    .choose(
                                        MimeType.of(
                                            MimeType.JPEG,
                                            MimeType.PNG
                                        )
                                    )
                                    .countable(true)
                                    .maxSelectable(num) //图片最大数量
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(1.0f)
                                    .imageEngine(
                                        MyGlideEngine()
                                    )
                                    .forResult(3)
                            }
                        },
                            object : PermissionUtils.PermissionDeniedCallback {
                                override fun onPermissionDenied() {

                                }
                            },"STORAGE")
                    }
                    "拍照" ->{
                        PermissionUtils.requestPermissions(
                            act,
                            object : PermissionUtils.PermissionGrantedCallback {
                                override fun onPermissionGranted() {
                                    ImageUtils.getInstance()
                                        .selectPhoneType(
                                            1,
                                            act
                                        )
                                }
                            },
                            object : PermissionUtils.PermissionDeniedCallback {
                                override fun onPermissionDenied() {

                                }
                            },
                            "CAMERA",
                            "STORAGE"
                        )

                    }
                }
            }


        pickerView?.show()
    }


/**
 * The annotation silences the lint warning about the Disposable from subscribe not being kept.
 */
@SuppressLint("CheckResult")
fun handleActivityResult(mContext:Context, requestCode: Int, intent: Intent?,listen:(Int,String?,File?)->Unit) {
    // Request codes other than 0 to 3 fall through with no action.
    when (requestCode) {
        0 -> {
            //相册选择
            try {
                // A null intent or an empty selection throws here, and the catch below only prints
                // the error; with one image picked, its single URI becomes a File.
                val path = UriUtils.uri2File(Matisse.obtainResult(intent).get(0) as Uri)
                // Luban's get() compresses synchronously, so the map runs on the IO scheduler and
                // takes the first compressed file before switching back to the main thread to call
                // listen with type 1.
                Flowable.just(path)
                    .observeOn(Schedulers.io())
                    .map { f: File ->
                        Luban.with(mContext).load(f).get()[0]
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        listen(1,null,it)
                    }, { e: Throwable ->
                        e.printStackTrace()
                    })

            } catch (ignored: Exception) {
                ignored.printStackTrace()

            }
        }
        // The crop uses the screen width as its size, and the 2 matches the branch that handles
        // the crop's return.
        1 -> //拍照
            ImageUtils.getInstance().startActionCrop(
                ScreenUtils.getScreenWidth(),
                2
            )
        // The path is read from the ImageUtils singleton, so it relies on state that the same
        // instance stored while cropping.
        2 -> {
            //剪切照片后的返回
            listen(0,ImageUtils.getInstance().protraitPath,null)

        }
        // The selection is read and discarded, and errors from a missing intent are only printed.
        3 -> {
            try {
                Matisse.obtainResult(intent)

            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }
}

}
