/*
 * A debug screen that shows the request data recorded in RequestParams and lets the user work with
 * it. The user can copy the first parameters to the clipboard, clear the recorded text, or switch
 * the server host. The switch goes through LocalDataUtil and then rebinds RetrofitHelper's base
 * URL. Button labels are derived from LocalDataUtil.isTestUrl through changeBtnState.
 */
package com.nordefen.pandaman.base.net

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenvonix.commonlib.common.RequestParams
import com.zenvonix.commonlib.weight.TitleNavigatorBar
import com.zenvonix.networklib.net.RetrofitHelper
import com.nordefen.pandaman.R
import com.nordefen.pandaman.ResourceIds
import com.nordefen.pandaman.base.MyApplication
import com.nordefen.pandaman.util.LocalDataUtil
import com.nordefen.pandaman.util.NetParamsUtil

class RequestDataShow : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.request_data_show)
        // The title is set only here, so it reflects the server chosen when the screen opened;
        // switching later relabels just the button.
        if (LocalDataUtil.getInstance().isTestUrl) {
            findViewById<TitleNavigatorBar>(ResourceIds.ViewIds.customTitle).setTitleText("测试接口查看")
        } else {
            findViewById<TitleNavigatorBar>(ResourceIds.ViewIds.customTitle).setTitleText("正式接口查看")
        }
        findViewById<TitleNavigatorBar>(ResourceIds.ViewIds.customTitle).setLeftImageVisible(true)

        val tvContent: TextView = findViewById(ResourceIds.ViewIds.tvContent)
        tvContent.text = RequestParams.getNetData()
        val btnCopy: Button = findViewById(ResourceIds.ViewIds.btnCopy)
        btnCopy.setOnClickListener {
            // copies the first three entries, joined without separator
            NetParamsUtil.copyToClipboard(this@RequestDataShow,
                    RequestParams.getParams().filterIndexed { index, _ -> index <= 2 }.joinToString(""))
            ToastUtils.showShort( "复制成功")
        }

        changeBtnState()
        val btnChange: Button = findViewById(ResourceIds.ViewIds.btnChange)
        btnChange.setOnClickListener {
            // setServer runs before getHostUrl is read, so RetrofitHelper receives the host as it
            // stands after the call.
            LocalDataUtil.getInstance().setServer(LocalDataUtil.getInstance().isTestUrl)
            RetrofitHelper.getInstance(LocalDataUtil.getInstance().getHostUrl(), MyApplication.getInstance().packageName).setBaseUrl(LocalDataUtil.getInstance().getHostUrl())
            changeBtnState()
        }

        val btnClear: Button = findViewById(ResourceIds.ViewIds.btnClear)
        btnClear.setOnClickListener {
            // The view is refreshed from RequestParams afterwards so it shows the reset data
            // rather than the old text.
            RequestParams.setNetData(StringBuilder(""))
            val tvContent: TextView = findViewById(ResourceIds.ViewIds.tvContent)
            tvContent.text = RequestParams.getNetData()
        }
    }

    /**
     * Reads isTestUrl fresh on each call, so it is called at startup and again after every switch.
     */
    private fun changeBtnState() {
        if (LocalDataUtil.getInstance().isTestUrl) {
            val btnChange: Button = findViewById(ResourceIds.ViewIds.btnChange)
            btnChange.text = "切换(当前测试)"
        } else {
            val btnChange: Button = findViewById(ResourceIds.ViewIds.btnChange)
            btnChange.text = "切换(当前正式)"
        }
    }
}
