package com.nordefen.pandaman.bean;

/**
 * A promotion poster; sel is the picked state in the gallery.
 */
public class ExtensionPosterBean {
    private String img;
    private boolean sel;

    public String getImg() {
        return img;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
