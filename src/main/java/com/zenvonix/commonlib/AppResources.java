/*
 * Gives the common library's resource names the values of the app's generated R constants, grouped
 * by resource kind. Each field copies the R value of the same name when the class is initialised.
 * Removing or renaming a resource in the app breaks the matching line here at compile time.
 */
package com.zenvonix.commonlib;

import com.nordefen.pandaman.R;

/**
 * The resources of the common library's widgets and base screens; each entry is the app
 * {@link R} resource of the same name.
 */
public final class AppResources {

    /**
     * View ids. A lookup with one of these returns the first view in the searched tree that
     * carries that id, even if other layouts use the same id.
     */
    public static final class Id {
        public static final int divider_bottom = R.id.divider_bottom;
        public static final int divider_top = R.id.divider_top;
        public static final int edit_content = R.id.edit_content;
        public static final int empty_btn = R.id.empty_btn;
        public static final int empty_icon_iv = R.id.empty_icon_iv;
        public static final int empty_sub_tip_tv = R.id.empty_sub_tip_tv;
        public static final int empty_tip_tv = R.id.empty_tip_tv;
        public static final int frame_popup = R.id.frame_popup;
        public static final int img_big = R.id.img_big;
        public static final int img_load = R.id.img_load;
        public static final int img_top = R.id.img_top;
        public static final int iv_left_icon = R.id.iv_left_icon;
        public static final int iv_right_icon = R.id.iv_right_icon;
        public static final int listview_error_pic = R.id.listview_error_pic;
        public static final int ll_root = R.id.ll_root;
        public static final int loading_error_text = R.id.loading_error_text;
        public static final int loading_iv = R.id.loading_iv;
        public static final int loading_refreash_btn = R.id.loading_refreash_btn;
        public static final int tv_right_text = R.id.tv_right_text;
        public static final int tv_text_content = R.id.tv_text_content;
        public static final int txt_cencel = R.id.txt_cencel;
        public static final int txt_center = R.id.txt_center;
        public static final int txt_tip = R.id.txt_tip;
        public static final int txt_title = R.id.txt_title;
        public static final int view_line = R.id.view_line;
    }

    /**
     * Layouts are split between Layout and Layout2. A layout name has to be read from the class
     * that lists it, because neither class holds the other's entries.
     */
    public static final class Layout {
        public static final int common_empty_view = R.layout.common_empty_view;
        public static final int common_error_default_style = R.layout.common_error_default_style;
        public static final int common_loading_indicator = R.layout.common_loading_indicator;
    }

    public static final class Layout2 {
        public static final int dialog_loading_indicator = R.layout.dialog_loading_indicator;
        public static final int layout_my_one_line = R.layout.layout_my_one_line;
        public static final int popup_common_tip = R.layout.popup_common_tip;
        public static final int popup_show_single_img = R.layout.popup_show_single_img;
    }

    public static final class Style {
        public static final int normalDialog = R.style.normalDialog;
        public static final int Theme_dialog = R.style.Theme_dialog;
    }

    public static final class Anim {
        public static final int round_loading = R.anim.round_loading;
    }

    /**
     * This is a colour resource id, not an ARGB value. It must be resolved through the resources
     * before it is used as a colour.
     */
    public static final class Color {
        public static final int white = R.color.white;
    }

    public static final class Drawable {
        public static final int ic_empty_data = R.drawable.ic_empty_data;
        public static final int icon_net_error = R.drawable.icon_net_error;
        public static final int loading_animation = R.drawable.loading_animation;
    }

    /**
     * Each int[] holds the attribute ids of one declare-styleable and is passed to
     * obtainStyledAttributes. Each Name_attr int is the index of that attribute inside the array.
     * For example, FrameLayout4Loading_loadingView is the index to hand to the TypedArray getters,
     * not an attribute id.
     */
    public static final class Styleable {
        public static final int[] FrameLayout4Loading = R.styleable.FrameLayout4Loading;
        public static final int FrameLayout4Loading_defaultExceptionView = R.styleable.FrameLayout4Loading_defaultExceptionView;
        public static final int FrameLayout4Loading_loadingView = R.styleable.FrameLayout4Loading_loadingView;
        public static final int[] MyImageView = R.styleable.MyImageView;
        public static final int MyImageView_ratio = R.styleable.MyImageView_ratio;
        public static final int[] StatusBarHeightView = R.styleable.StatusBarHeightView;
        public static final int StatusBarHeightView_use_type = R.styleable.StatusBarHeightView_use_type;
    }
}
