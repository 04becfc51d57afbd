package com.zenvonix.commonlib.common

/**
 * Top-level mutable globals, shared by every caller in the process.
 */
var Params: ArrayList<String> = ArrayList<String>()

var AllParms: ArrayList<String> = ArrayList<String>()
var NetData: StringBuilder = StringBuilder("")

/** The values above as RequestDataShow reads and clears them. */
object RequestParams {
    fun getNetData() = NetData
    fun getParams() = Params
    fun setNetData(data: StringBuilder) {
        NetData = data
    }
}
