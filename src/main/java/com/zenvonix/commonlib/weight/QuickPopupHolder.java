/*
 * Wraps any layout resource in a popup. Views are found by id through a per-holder cache and
 * edited in place, flags chosen beforehand shape the CustomPopWindow, and the show methods build
 * it lazily on first use. Because the show methods build only while popup is null, flag or
 * listener changes after the first show are not applied unless build is called again. dismiss also
 * posts an EventMessage on the event bus, whether or not a popup exists.
 */
package com.zenvonix.commonlib.weight;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvonix.commonlib.base.EventBusHelper;
import com.zenvonix.commonlib.event.EventMessage;

public class QuickPopupHolder {
    private CustomPopWindow popup;
    private Context mContext;
    private View contentView;
    /**
     * Maps view ids to views already looked up in contentView.
     */
    private SparseArray<View> viewCache;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private boolean outsideTouchable = true;
    private boolean dimBackground = true;
    private boolean fullHeight = true;

    public QuickPopupHolder(Context context, int layoutResId) {
        viewCache = new SparseArray<>();
        mContext = context;
        contentView = LayoutInflater.from(mContext).inflate(layoutResId, null);
    }

    public void setText2(int id, CharSequence text) {
        TextView t = findView(id);
        t.setText(text);
    }

    public void setTextColor(int id, int color) {
        TextView t = findView(id);
        // color is a resource id, resolved through the context's resources.
        t.setTextColor(mContext.getResources().getColor(color));
    }

    public void setVisible(int id, boolean visible) {
        View v = findView(id);
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setClickListener(int id, View.OnClickListener listener) {
        View v = findView(id);
        v.setOnClickListener(listener);
    }

    public QuickPopupHolder setOnDismissListener2(PopupWindow.OnDismissListener dismissListener) {
        mOnDismissListener = dismissListener;
        return this;
    }

    /**
     * 设置是否支持外部点击（默认true）
     */
    public QuickPopupHolder setOutsideTouchable2(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public QuickPopupHolder setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
        return this;
    }

    /**
     * 设置是否显示全屏高度
     */
    public QuickPopupHolder setFullHeight(boolean fullHeight) {
        this.fullHeight = fullHeight;
        return this;
    }

    /**
     * Looks up an id once and caches it; an id not in the layout stores null, so it is searched
     * again on each call. The cast is unchecked, so asking for the wrong view type fails with
     * ClassCastException where the result is used.
     */
    public <T extends View> T findView(int id) {
        View v = viewCache.get(id);
        if (v == null) {
            v = contentView.findViewById(id);
            viewCache.put(id, v);
        }
        return (T) v;
    }

    public QuickPopupHolder build() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width always, full height only when
        // fullHeight is set.
        popup = new CustomPopWindow
                .Builder(mContext)
                .setContentView(contentView)
                .setSize(-1, fullHeight ? -1 : -2)
                .setFocusable2(true)
                .setOutsideTouchable(outsideTouchable)
                .setBackgroundAlpha(dimBackground ? 0.5f : 0.0f)
                .build();
        popup.getPopupWindow().setOutsideTouchable(outsideTouchable);
        if (mOnDismissListener != null) {
            popup.getPopupWindow().setOnDismissListener(mOnDismissListener);
        }

        return this;
    }

    public CustomPopWindow getPopup() {
        return popup;
    }

    public void showAsDropDown(View parent) {
        if (popup == null) {
            build();
        }

        popup.showAsDropDown(parent);
    }

    public void showAtLocation(View parent, int gravity) {
        if (popup == null) {
            build();
        }

        popup.showAtLocation(parent, gravity, 0, 0);
    }


    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }

        // Posted even when no popup was built, so subscribers receive 8192 on every call.
        EventBusHelper.postEvent(new EventMessage<>(8192));
    }

    /**
     * 软键盘小键盘处理
     */
    public void adjustInputMode() {
        // Pans the window for the soft keyboard instead of resizing it; needs the popup built, as
        // there is no null check.
        popup.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popup.getPopupWindow().setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }
}
