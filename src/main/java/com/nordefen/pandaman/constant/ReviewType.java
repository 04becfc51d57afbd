package com.nordefen.pandaman.constant;

/**
 * The review lists, in tab order. The id is the type code the backend and the search results use
 * (6–9, and 10 for recommendations); the value is the tab title.
 */
public enum ReviewType {
    XBYC("6", "新币测评"),
    ZL("7", "主流"),
    MRB("8", "名人榜"),
    JYCP("9", "交易所"),
    TJ("10", "推荐");

    private final String id;
    private final String value;

    ReviewType(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
