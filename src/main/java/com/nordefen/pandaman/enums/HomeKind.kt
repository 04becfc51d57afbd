package com.nordefen.pandaman.enums

/** The tabs of the author page, in display order; [value] is the tab title. */
enum class HomeKind(val value: String) {
    YY("预言"),
    CJG("藏金阁")
}
