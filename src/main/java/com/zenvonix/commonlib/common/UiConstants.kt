package com.zenvonix.commonlib.common

/**
 * 顶层的标签tag
 *
 */
const val COMMON_TAG_UI = "guantuan_ui"
