package com.zenvonix.commonlib.common

/**
 * Top-level mutable globals, shared by every caller in the process.
 */
var Params: ArrayList<String> = ArrayList<String>()

var AllParms: ArrayList<String> = ArrayList<String>()
var NetData: StringBuilder = StringBuilder("")
