package com.zenvonix.commonlib.common

/**
 * Top-level mutable globals, shared by every caller in the process.
 */
var Params: ArrayList<String> = ArrayList<String>()

var AllParms: ArrayList<String> = ArrayList<String>()
var NetData: StringBuilder = StringBuilder("")

/** The request log above, in the accessor form the log screen reads. */
object RequestParams {
    fun getNetData(): StringBuilder = NetData

    fun getParams(): ArrayList<String> = Params

    fun setNetData(data: StringBuilder) {
        NetData = data
    }
}
