/*
 * Exposes one method to JavaScript in a WebView that opens a QQ chat with the given number. joinQQ
 * builds an mqqwpa chat URI and starts an ACTION_VIEW activity in a new task. Any exception is
 * printed and answered with a toast asking to check that QQ is installed.
 */
package com.zenvonix.wt.projectbaselib.util

import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils

class QqJsBridge {
    // js 调用的方法必须打@JavascriptInterface 标签，不然会无法调用到
    @JavascriptInterface
    fun joinQQ(qqNum: String) {
        try {

            LogUtils.d("聊天QQ:$qqNum" )
            val url = "mqqwpa://im/chat?chat_type=wpa&uin=$qqNum"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("请检查是否安装QQ")
        }


    }
}
