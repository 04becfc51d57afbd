package com.nordefen.pandaman.constant

/** The tabs of 藏金阁, in display order; [value] is the tab title. */
enum class GoldTab(val value: String) {
    SmallMsg("小道消息"),
    QuotaExchange("额度兑换")
}
