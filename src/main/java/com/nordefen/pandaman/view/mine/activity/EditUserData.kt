/*
 * Edits the user's nickname and avatar. initData wires the avatar row to a permission request and
 * a one-image picker, wires the submit button to checkData, and then loads the current profile
 * through getData. getData fills the name field and stores the remote avatar URL in faceNetImage.
 * A picked image comes back in onActivityResult under request code 0 and is kept in faceImage.
 * checkData requires a nickname and at least one avatar source. When a new image was picked, it
 * converts the image to a file and compresses it with Luban on an IO thread before post uploads
 * it; otherwise post sends no file. A successful upload posts an event and closes the screen.
 */
package com.nordefen.pandaman.view.mine.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.zenvonix.commonlib.base.EventBusHelper
import com.zenvonix.commonlib.event.EventMessage
import com.zenvonix.commonlib.util.PermissionUtils
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.zenvonix.wt.projectbaselib.weight.postphoto.MyGlideEngine
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.nordefen.pandaman.R
import com.nordefen.pandaman.ResourceIds.ViewIds
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.UserCenterBean
import com.nordefen.pandaman.bean.request.AuthProfileBean
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.util.GlideUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import top.zibin.luban.Luban

import java.io.File

class EditUserData : BaseLoadNoPresenterActivity() {
    override fun initMyTitle() {
        CommonUtils.setupSimpleTitleBar("编辑资料",findViewById(ViewIds.customTitle))

    }

    override fun initData() {
        findViewById<LinearLayout>(ViewIds.llSelectPhoto).setOnClickListener {
            // The picker opens only from the granted callback; the denied callback does nothing.
            PermissionUtils.requestPermissions(mContext,
                PermissionUtils.PermissionGrantedCallback {
                    // Request code 0 here is the code that onActivityResult matches. Only one JPEG
                    // or PNG can be selected.
                    Matisse.from(mContext as Activity)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .countable(true)
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(1f)
                        .imageEngine(MyGlideEngine())
                        .forResult(0)
                },
                PermissionUtils.PermissionDeniedCallback {

                },
                "STORAGE"
            )
        }
        findViewById<TextView>(ViewIds.tvPost).setOnClickListener {
            checkData()
        }
        // The profile is fetched on every initData run, which fills the form before the user edits
        // it.
        getData()
    }

    fun getData(){
        showLoading()
        PandamanApi.getInstance().getUserCenter(this@EditUserData.bindToLife(),object: LoadingCallback<UserCenterBean>(){
            override fun onSuccess(result: BaseResult<UserCenterBean>) {
                this@EditUserData.hideLoading()
                val bean = result.data
                findViewById<EditText>(ViewIds.edtName).setText(bean.nickName)
                GlideUtil.loadAvatar(mContext,findViewById(ViewIds.imgFace),bean.avatarUrl)
                // Storing the remote URL lets checkData accept a user who keeps the existing
                // avatar without picking a new one.
                faceNetImage=bean.avatarUrl
                try {
                    // Moves the cursor to the end of the loaded nickname; any exception is printed
                    // and ignored.
                    findViewById<EditText>(ViewIds.edtName).setSelection(findViewById<EditText>(ViewIds.edtName).length())
                }catch (e:Exception){e.printStackTrace()}
            }

            override fun hideLoading() {
                this@EditUserData.hideLoading()
            }
        })
    }

    /**
     * Set only by a successful picker result. When it is non-null it takes precedence in checkData
     * and is compressed and uploaded.
     */
    var faceImage :Uri?=null
    /**
     * Stays empty until getData succeeds, so submitting before the profile loads, with no picked
     * image, shows the avatar toast.
     */
    var faceNetImage=""

    /**
     * Suppresses the warning for the unused return value of the chain that starts at Flowable.just.
     */
    @SuppressLint("CheckResult")
    private fun checkData() {
        /**昵称*/
        val name = findViewById<EditText>(ViewIds.edtName).text.toString()
        // A blank nickname stops submission before any avatar handling.
        if (TextUtils.isEmpty(name)){
            ToastUtils.showShort("昵称不能为空")
            return
        }
        // Passes if either the remote URL or a picked image is present. For example, a loaded URL
        // with no pick passes, and so does a pick with no loaded URL.
        if (TextUtils.isEmpty(faceNetImage) && faceImage == null){
            ToastUtils.showShort("头像不能为空")
            return
        }
        // The bean is built before the branch, so both upload paths send the same nickname.
        val authProfileBean = AuthProfileBean(
                name,""
        )

        val faceImg = faceImage
        // With no new image, post gets a null file and only the profile bean is sent.
        if (faceImg == null){
            post(null,authProfileBean)
        }else{
            // The picked Uri becomes a File, goes through Luban, and only the first File from get()
            // is uploaded by post.
            Flowable.fromCallable { UriUtils.uri2File(faceImg) }
                .observeOn(Schedulers.io())
                .map(object : Function<File,File>{
                    override fun apply(t: File): File {
                        // Luban's get() compresses synchronously on the IO thread chosen by the
                        // earlier observeOn. uri2File runs on the subscribing thread, because no
                        // subscribeOn is set.
                        return Luban.with(mContext).load(t).get()[0]
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :Consumer<File>{
                    override fun accept(t: File) {
                        // Runs on the main thread, so post can show the loading view and start the
                        // request.
                        post(t,authProfileBean)
                    }

                }, Consumer<Throwable> { e ->
                    e.printStackTrace()
                    // A failure in conversion or compression ends the chain with this toast, and
                    // nothing is uploaded.
                    ToastUtils.showShort("头像处理失败")
                })
        }

    }

    /**
     * facePhoto defaults to null; checkData passes either null or the compressed file.
     */
    private fun post(facePhoto:File? = null,authProfileBean: AuthProfileBean) {
        showLoading()
        PandamanApi.getInstance().uploadAuthProfile(facePhoto,authProfileBean,this@EditUserData.bindToLife(),object : LoadingCallback<String>(){
            override fun onSuccess(result: BaseResult<String>) {
                this@EditUserData.hideLoading()
                ToastUtils.showShort("修改成功")
                // An event with code 4104 and an empty payload is posted through EventBusHelper
                // before the screen closes.
                EventBusHelper.postEvent(EventMessage<Any>(4104, ""))
                onBackPressed()
            }

            override fun hideLoading() {
                this@EditUserData.hideLoading()
            }
        })
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_edit_user_data
    }

    /**
     * No FrameLayout4Loading is supplied to the base activity.
     */
    override fun getFrameLoad(): FrameLayout4Loading? {return null}


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            0 ->{
                // A cancelled pick leaves faceImage and the displayed avatar unchanged.
                if (resultCode == Activity.RESULT_OK){
                    try {
                        val uriData = Matisse.obtainResult(data) // 图片
                        // Only the first Uri is kept, which matches maxSelectable(1). If reading
                        // the result throws, the exception is printed and faceImage stays as it
                        // was.
                        faceImage = uriData[0]
                        GlideUtil.loadAvatar(mContext,findViewById(ViewIds.imgFace),uriData[0])
                    }catch (e:Exception){e.printStackTrace()}

                }
            }
        }
    }
}
