/*
 * Shows a form for publishing a quota exchange: name, unit price, quantity, limit number, a chosen
 * time, the wxNum field and one photo. Edits to price or quantity recompute a rounded total, which
 * is shown in edtTotalPrice and kept in totalMoneyText. The image picker returns through
 * onActivityResult and sets photoUri. On release, submit checks the fields in a fixed order,
 * builds an AddquotaexBean, compresses the photo with Luban and uploads both through PandamanApi,
 * then leaves the screen on success.
 */
package com.nordefen.pandaman.view.home.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.BaseMyCall
import com.zenvonix.networklib.net.MyRespToastCall
import com.zenvonix.wt.projectbaselib.util.DateUtils
import com.zenvonix.wt.projectbaselib.weight.postphoto.MyGlideEngine
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.request.AddquotaexBean
import com.nordefen.pandaman.util.CommonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.functions.Consumer
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.release_quota_exchange.*
import java.io.File
import java.math.BigDecimal
import top.zibin.luban.Luban

class ReleaseQuotaExchange : BaseLoadNoPresenterActivity(){
    override fun getActivityLayoutId(): Int =R.layout.release_quota_exchange

    override fun getFrameLoad(): FrameLayout4Loading? = null

    override fun initMyTitle() {
        CommonUtils.setupSimpleTitleBar("发布额度兑换", customTitle)
    }

    override fun initData() {
        tvRelease.setOnClickListener {
            submit()
        }
        llTime.setOnClickListener {

            // The picker returned here is stored and passed back in on the next tap, and its
            // callback writes the chosen value into selectedTime, which submit requires to be
            // non-empty.
            monthPicker = DateUtils.showTimePicker(
                mContext,
                monthPicker,
                tvSelectMonth,
                true
            ) {
                selectedTime = it
            }
        }
        edtOnePrice.addTextChangedListener(
            CommonUtils.createDecimalWatcher(
                edtOnePrice,
                3
            )
        )
        edtNum.addTextChangedListener(
            CommonUtils.createLeadingZeroWatcher(
                edtNum
            )
        )
        edtLimitNum.addTextChangedListener(
            CommonUtils.createLeadingZeroWatcher(
                edtLimitNum
            )
        )
        // Watchers run in the order they were added, so the total is recomputed after the
        // CommonUtils watcher on the same field has handled the edit.
        edtOnePrice.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                calculateTotalPrice()
            }

        })
        edtNum.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                calculateTotalPrice()
            }

        })
        llSelectPhoto.setOnClickListener {
            // Only one JPEG or PNG can be picked, and the result comes back through
            // onActivityResult under the same requestCode.
            Matisse.from(mContext as Activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(1f).imageEngine(MyGlideEngine())
                .forResult(requestCode)
        }
    }
    fun calculateTotalPrice(){
        val onePrice = edtOnePrice.text.toString()
        val num = edtNum.text.toString()
        try {
            // Rounding mode 4 is ROUND_HALF_UP, so with three decimals 0.3335 × 1 becomes 0.334.
            // An empty or unparsable field makes BigDecimal throw, which goes to the catch below.
            val total = BigDecimal(onePrice).multiply(
                BigDecimal(num)
            ).setScale(3, 4)
            totalMoney = total.toFloat()
            // Trailing zeros are dropped but at least one decimal is kept: 2 × 3 gives 6.000, then
            // 6, then "6.0". Likewise 200 × 3 gives 6E+2 after stripping and "600.0" after
            // setScale(1), and toPlainString avoids exponent notation.
            totalMoneyText = total.stripTrailingZeros().let { if (it.scale() < 1) it.setScale(1) else it }.toPlainString()
            edtTotalPrice.text = totalMoneyText
        } catch (e: Exception) {
            e.printStackTrace()
            edtTotalPrice.text = ""
        }
    }

    /**
     * This code is used both to start the picker and to filter its result, so the two must stay
     * equal.
     */
    private val requestCode:Int=100

    /**
     * This is only updated when both price and quantity parse, together with totalMoneyText.
     */
    var totalMoney=0f
    /**
     * Exact text of the total, only updated when both fields parse; submit sends it as the total.
     */
    private var totalMoneyText = "0.0"
    /**
     * This stays null until a picked image comes back, and submit refuses to send without it.
     */
    private var photoUri:Uri?=null

    override fun onActivityResult(requestCodeTemp: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCodeTemp, resultCode, data)
        if (requestCodeTemp == requestCode && resultCode == Activity.RESULT_OK) {
            try {
                // Only the first URI is used. If the list is empty, get(0) throws, the catch logs
                // it, and the earlier photoUri is kept.
                val mSelected: List<Uri>  = Matisse.obtainResult(data)
                photoUri=mSelected.get(0)
                imgPhoto.setImageURI(mSelected.get(0))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    private var monthPicker: TimePickerView? = null
    private var selectedTime: String = ""
    @SuppressLint("CheckResult")
    private fun submit(){
        var name = edtName.text.toString()
        var onePrice = edtOnePrice.text.toString()
        var num = edtNum.text.toString()
        var limitNum = edtLimitNum.text.toString()

        var wxNum = edtWxNum.text.toString()
        // Each check shows the hint of the first empty field, or a fixed message, and stops. Only
        // emptiness is checked here, not whether the numbers are valid.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(edtName.hint)
            return
        }
        if (TextUtils.isEmpty(onePrice)) {
            ToastUtils.showShort(edtOnePrice.hint)
            return
        }
        if (TextUtils.isEmpty(num)) {
            ToastUtils.showShort(edtNum.hint)
            return
        }
        if (TextUtils.isEmpty(limitNum)) {
            ToastUtils.showShort(edtLimitNum.hint)
            return
        }

        if(TextUtils.isEmpty(selectedTime)){
            ToastUtils.showShort("请选择时间")
            return
        }




        if (TextUtils.isEmpty(wxNum)) {
            ToastUtils.showShort(edtWxNum.hint)
            return
        }
        if(photoUri==null){
            ToastUtils.showShort("请选择图片")
            return
        }

        // The loading state is cleared in reqEnd, in onSuccess, and in the error consumer below.
        showLoading()
        // The fields are passed by position, so this order must match AddquotaexBean. The total is
        // sent as a decimal string, so 2.5 × 3 arrives as "7.5".
        val addquotaexBean= AddquotaexBean(limitNum,
            selectedTime,
            num, onePrice, totalMoneyText,
            name,
            wxNum
         )


        // Compress the chosen image off the main thread, then upload it
        Flowable.fromCallable {
            // The `!!` cannot fail here because the null check above returns first.
            UriUtils.uri2File(photoUri!!)
        }.observeOn(Schedulers.io())
            .map(Function<File, File> {
                // Luban.get() returns a list of compressed files. The first one replaces the
                // original file for the upload.
                return@Function Luban.with(mContext)
                    .load(it)
                    .get().get(0)
            }
            ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<File> {

                // The request starts only after the compressed file reaches the main thread. It is
                // tied to this activity's lifecycle through bindToLife().
                PandamanApi.getInstance().addQuotaExchange(
                    it,
                    addquotaexBean,
                    bindToLife(),
                    object : MyRespToastCall<String>,
                        BaseMyCall<String> {
                        override fun reqEnd() {
                            this@ReleaseQuotaExchange.hideLoading()
                        }

                        override fun onSuccess(result: BaseResult<String>?) {
                            this@ReleaseQuotaExchange.hideLoading()
                            ToastUtils.showShort("上传成功！")
                            // After a successful upload, the screen closes as if the user pressed
                            // back.
                            onBackPressed()
                        }

                    })

            }, Consumer<Throwable> {
                // A failure while converting or compressing the file is only logged and the
                // loading state is cleared. No request is sent.
                it.printStackTrace()
                this@ReleaseQuotaExchange.hideLoading()
            })
    }

}
