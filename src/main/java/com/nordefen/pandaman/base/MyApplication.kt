package com.nordefen.pandaman.base

import android.app.Application
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.nordefen.pandaman.constant.RefreshConfig
import com.nordefen.pandaman.constant.WxConfig
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenvonix.wt.projectbaselib.util.PreLoadX5Service

/**
 * Sets up what the screens rely on: the utilcode helpers, the WeChat API registered with the
 * configured app id (the stored one, else [RefreshConfig.wxAppId]) and the X5 web core preload.
 */
class MyApplication : Application() {

    lateinit var api: IWXAPI

    override fun onCreate() {
        super.onCreate()
        currentInstance = this
        Utils.init(this)
        val appId = WxConfig.wxId.ifEmpty { RefreshConfig.wxAppId }
        api = WXAPIFactory.createWXAPI(this, appId, true)
        api.registerApp(appId)
        startService(Intent(this, PreLoadX5Service::class.java))
    }

    companion object {
        lateinit var currentInstance: MyApplication

        fun getInstance() = currentInstance

        fun getContext(): Context = currentInstance

        fun getAppContext(): Context = currentInstance.applicationContext
    }
}
