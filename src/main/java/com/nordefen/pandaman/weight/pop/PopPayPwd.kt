/*
 * Shows a payment-password popup with the amount, a unit label and a row of digit boxes that
 * mirror one hidden EditText. show can first fetch buy info by id, then fill the labels through
 * setData and call open. open builds the boxes on its first call, clears the input and centres the
 * popup. Typing fills the boxes in order, cuts input longer than totalNum, and at exactly totalNum
 * hands the text to the latest onCompete and dismisses. open leaves the labels untouched, so their
 * text comes from the last setData call.
 */
package com.nordefen.pandaman.weight.pop

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zenvonix.commonlib.base.BaseActivity
import com.zenvonix.commonlib.weight.CommonCustomPopup
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.zenvonix.wt.projectbaselib.util.DateUtils
import com.trello.rxlifecycle2.LifecycleTransformer
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.bean.BuyInfoBean
import com.nordefen.pandaman.util.AppNavigator

/**
 * context is the inflation context, the loading indicator and the lifecycle source for the
 * buy-info request.
 */
class PopPayPwd<T : BaseActivity<*>>(var context: T, var onNext: ((i: Int) -> Unit)?) {

    /**
     * Every view field below is looked up from this popup, so it must be declared before them:
     * property initializers run in declaration order.
     */
    private val mCommonCustomPopup = CommonCustomPopup(context, R.layout.pop_pay_pwd)
            .setOutsideTouchable2(false)
            .setDimBackground(false)
            .setIsMatchContent(false)

    init {
        // Tapping the background or the delete icon dismisses the popup without calling onCompete.
        mCommonCustomPopup.getView<View>(R.id.bg).setOnClickListener { mCommonCustomPopup.dismiss();hidePop() }
        mCommonCustomPopup.getView<View>(R.id.imgDelete).setOnClickListener { mCommonCustomPopup.dismiss();hidePop() }
        // The empty listener makes the content area consume its own taps instead of leaving them
        // to the dismissing background.
        mCommonCustomPopup.getView<View>(R.id.rlContent).setOnClickListener { }
        mCommonCustomPopup.setOnDismissListener2 {
        }
    }

    private fun hidePop() {

    }

    val tvPayMoney = mCommonCustomPopup.getView<TextView>(R.id.tvPayMoney)
    val tvHaveMoney = mCommonCustomPopup.getView<TextView>(R.id.tvHaveMoney)
    val llContent = mCommonCustomPopup.getView<LinearLayout>(R.id.llContent)
    val edtInput = mCommonCustomPopup.getView<EditText>(R.id.edtInput)
    val tvDw1 = mCommonCustomPopup.getView<TextView>(R.id.tvDw1)
    val tvTitle = mCommonCustomPopup.getView<TextView>(R.id.tvTitle)
    val tvLeftHaveMoney = mCommonCustomPopup.getView<TextView>(R.id.tvLeftHaveMoney)

    @SuppressLint("SetTextI18n")
    fun setData(payMoney: String = "0.000", payType: String = "1", v: LifecycleTransformer<*>, money1: String = "") {

        when (payType) {
            "1" -> {
                tvDw1.text = "XMB"
                tvHaveMoney.text = "${money1}XMB"
            }
            "2" -> {
                tvDw1.text = "USTD"
                tvHaveMoney.text = "${money1}USTD"

            }
            "3" -> {
                tvTitle.text = "提现"
                tvDw1.text = "XMB"
                tvLeftHaveMoney.text = "手续费"
                tvHaveMoney.text = ""
            }

        }

        tvPayMoney.text = payMoney

    }

    /** What the latest open() gets the entered password for. */
    private var onCompete: (String) -> Unit = {}

    fun open(v: View, totalNum: Int, onCompete: (String) -> Unit) {
        // The callback is stored first because the watcher from the first open reads this field
        // rather than a captured parameter.
        this.onCompete = onCompete

        // The usable row width is the screen width minus 52dp, which is shared among the boxes
        // below.
        val width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(52f)
        //准备数字框
        if (llContent.childCount == 0) {
            // The loop runs totalNum times and builds identical boxes, so its direction does not
            // matter.
            for (i in totalNum downTo 1) {
                val rootView = LayoutInflater.from(context).inflate(R.layout.custom_input_pwd_edt, llContent, false)
                val rlContent = rootView.findViewById<RelativeLayout>(R.id.rlContent)
                val view = rootView.findViewById<TextView>(R.id.rvgPwd)

                // Each box gets an equal share of the row. For example, with a width of 600 and
                // totalNum 6, each box is 100 minus SizeUtils.dp2px(2f).
                val rWidth = width / totalNum - SizeUtils.dp2px(2f)
                DateUtils.TimePickerFactory.setViewSize(view, rWidth, rWidth)
                val lp1 = view.layoutParams
                lp1 as RelativeLayout.LayoutParams
                // A negative left margin of SizeUtils.dp2px(1f) makes neighbouring boxes overlap by that
                // amount.
                lp1.setMargins(-SizeUtils.dp2px(1f), 0, 0, 0)
                view.layoutParams = lp1

                // Boxes are appended in order, so child i of llContent shows character i of the
                // input.
                llContent.addView(rootView)
            }

            // The watcher is attached only on the first open, when the boxes are built, so the
            // totalNum from that first call stays in effect; it hands the password to the latest
            // open's onCompete.
            edtInput.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    //获取密码内容
                    val trim = s.toString()
                    val length = trim.length
                    //控制输入最大值
                    if (length > totalNum) {
                        edtInput.setText(s.toString().substring(0, totalNum))
                        edtInput.setSelection(edtInput.length())
                    } else {
                        try {
                            // onCompete and dismiss run before the boxes are refreshed by the loop
                            // below.
                            if (length == totalNum) {//完成输入
                                this@PopPayPwd.onCompete(s.toString())
                                mCommonCustomPopup.dismiss()
                            }
                            // With totalNum 6 and input "12", boxes 0 and 1 show "1" and "2" and
                            // the other four are blanked. Each child must be a RelativeLayout
                            // whose first child is the TextView, or the cast throws into the
                            // catch.
                            for (i in 0 until llContent.childCount) {
                                if (i < length) {
                                    val substring = s.toString().substring(i, i + 1)
                                    ((llContent.getChildAt(i) as RelativeLayout).getChildAt(0) as TextView).text = substring
                                } else {
                                    ((llContent.getChildAt(i) as RelativeLayout).getChildAt(0) as TextView).text = ""
                                }

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

        // On every open, including the first, the watcher is already attached here, so clearing
        // the text also blanks all the boxes.
        edtInput.setText("")
        mCommonCustomPopup.showAtLocation(v, Gravity.CENTER)

    }

    fun show(v: View, totalNum: Int, id: String = "", onCompete: (String) -> Unit) {
        // With an id, the popup opens only after the buy info comes back, and an empty id opens it
        // at once.
        if (!TextUtils.isEmpty(id)) {
            context.showLoading()
            PandamanApi.getInstance().getBuyInfo(id, context.bindToLife<BuyInfoBean>(), object : LoadingCallback<BuyInfoBean>() {
                override fun onSuccess(result: BaseResult<BuyInfoBean>?) {
                    context.hideLoading()
                    // A null result or data hides the loading indicator and opens nothing.
                    result?.data?.let { t ->
                        //返回通知
                        if (TextUtils.isEmpty(t.notice)) {
                            setData(t.amount, "2", context.bindToLife<Any>(), t.totalUSDT)
                            open(v, totalNum, onCompete)
                        } else {
                            // With a notice, the popup is not opened. Both keyword checks run, so
                            // one notice can trigger both navigations.
                            ToastUtils.showShort(t.notice)
                            if (t.notice.contains("密码")) {
                                AppNavigator.checkForgetPayPwd(context, 1)
                            }
                            if (t.notice.contains("不足")) {
                                AppNavigator.showHasChangeMoneyDialog(context)
                            }
                        }

                    }
                }

                // This routes the callback's hideLoading to the activity's indicator, which show
                // turned on before the request.
                override fun hideLoading() {
                    context.hideLoading()
                }
            })
        } else {
            open(v, totalNum, onCompete)
        }

    }


}
