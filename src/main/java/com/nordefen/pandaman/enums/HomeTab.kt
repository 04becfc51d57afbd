package com.nordefen.pandaman.enums

/** The tabs of 实用工具, in display order; [value] is the tab title. */
enum class HomeTab(val value: String) {
    JYWZ("交易网址"),
    PGGJ("苹果工具"),
    JQR("机器人"),
    XMKF("项目客服")
}
