/*
 * Shows an HTML description in a WebView and submits a contact form for an advertising project.
 * initData wires the submit button first and then starts the content request. Both network calls
 * show the activity's loading state before the request. Each callback clears it in onSuccess and
 * in its hideLoading override. Submission checks the form fields in a fixed order, and a
 * successful post closes the screen.
 */
package com.nordefen.pandaman.view.home.activity

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.response.RespRichContent
import com.nordefen.pandaman.util.CommonUtils as MyUtils
import kotlinx.android.synthetic.main.create_ad.*

/**
 * Description:创世广告
 */
class CreateAdActivity : BaseLoadNoPresenterActivity() {
    var type: Int = 0
    override fun initMyTitle() {
        MyUtils.setupSimpleTitleBar("创世广告", customTitle)
    }

    override fun initData() {
        tvPost.setOnClickListener {
            submitAd()
        }
        loadRichContent()
    }

    private fun loadRichContent() {
        showLoading()
        PandamanApi.getInstance()
            .getRichContent("创世广告", bindToLife(),
                object : LoadingCallback<RespRichContent>() {
                    override fun onSuccess(t: BaseResult<RespRichContent>) {
                        this@CreateAdActivity.hideLoading()
                        val data = t.data
                        val html = MyUtils.wrapHtmlBody(data.content)
                        // The content is loaded as a UTF-8 text/html string with a null base URL
                        // and a null history URL.
                        web2.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
                    }

                    // This forwards the callback's own hideLoading to the activity, so the loading
                    // state is cleared on every path where the callback ends loading, not only on
                    // success.
                    override fun hideLoading() {
                        this@CreateAdActivity.hideLoading()
                    }
                })
    }

    private fun submitAd() {
        val name = edtName.text.toString()
        val tel = edtTel.text.toString()
        val wxName = edtWxName.text.toString()
        val projectName = edtProjectName.text.toString()
        val oneWord = edtOneWord.text.toString()
        val mark = edtMark.text.toString()
        // The checks run in order: name, phone empty, phone format, WeChat name, project name. The
        // first one that fails shows its toast and returns, so each tap shows at most one message.
        // oneWord and mark are never checked and may be sent empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("姓名不能为空")
            return
        }
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showShort("电话不能为空")
            return
        }
        // A true result from isInvalidPhone rejects the number.
        if (MyUtils.isInvalidPhone(tel)) {
            ToastUtils.showShort("请输入正确的电话号码")
            return
        }
        if (TextUtils.isEmpty(wxName)) {
            ToastUtils.showShort("微信名称不能为空")
            return
        }
        if (TextUtils.isEmpty(projectName)) {
            ToastUtils.showShort("项目名称不能为空")
            return
        }
        // Loading starts only after every check has passed, so a rejected form never shows the
        // indicator.
        showLoading()
        PandamanApi.getInstance()
            .submitProjectRecommend(
                tel,
                name,
                projectName,
                oneWord,
                mark,
                wxName,
                bindToLife(),
                object : LoadingCallback<String>() {
                    override fun onSuccess(t: BaseResult<String>) {
                        this@CreateAdActivity.hideLoading()
                        ToastUtils.showShort("提交成功")
                        // The screen closes only after a successful submit, so the user can
                        // correct the form and tap again after other outcomes.
                        finish()
                    }

                    override fun hideLoading() {
                        this@CreateAdActivity.hideLoading()
                    }

                })


    }

    // Returns null, so this screen supplies no FrameLayout4Loading to the base activity.
    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }
    override fun getActivityLayoutId(): Int {
        return R.layout.create_ad
    }
}
