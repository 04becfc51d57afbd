package com.nordefen.pandaman.bean;

/**
 * Base of the rows of the multi-type lists; the int is the row's item type.
 */
public class MultiBean {
    private final int itemType;

    public MultiBean(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
}
