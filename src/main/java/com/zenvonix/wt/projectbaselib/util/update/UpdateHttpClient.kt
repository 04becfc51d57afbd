/*
 * Sends the update library's GET and POST calls through one OkHttp client that the companion
 * object shares across every instance. asyncGet adds the params to the query string and asyncPost
 * sends them as a form body. Both pass the built request to send, which hands the callback either
 * the body text or an error string.
 */
package com.zenvonix.wt.projectbaselib.util.update

import com.vector.update_app.HttpManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The update check's HTTP access, over OkHttp. Answers arrive on OkHttp's thread.
 */
class UpdateHttpClient : HttpManager {

    override fun asyncGet(url: String, params: Map<String, String>, callback: HttpManager.Callback) {
        val httpUrl = HttpUrl.get(url).newBuilder()
        params.forEach { (k, v) -> httpUrl.addQueryParameter(k, v) }
        send(Request.Builder().url(httpUrl.build()).build(), callback)
    }

    override fun asyncPost(url: String, params: Map<String, String>, callback: HttpManager.Callback) {
        val body = FormBody.Builder()
        params.forEach { (k, v) -> body.add(k, v) }
        send(Request.Builder().url(url).post(body.build()).build(), callback)
    }

    private fun send(request: Request, callback: HttpManager.Callback) {
        // enqueue returns at once, so both public methods return before any answer arrives.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onError(e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on both branches; a 404, for example, becomes
                // onError("HTTP 404") with no body read.
                response.use {
                    if (it.isSuccessful) callback.onResponse(it.body()!!.string())
                    else callback.onError("HTTP " + it.code())
                }
            }
        })
    }

    companion object {
        private val client = OkHttpClient()
    }
}
