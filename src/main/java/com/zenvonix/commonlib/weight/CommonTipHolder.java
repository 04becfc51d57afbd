/*
 * Builds a full-screen tip popup with a title, tip text, an optional top image, and centre and
 * cancel buttons. The constructor inflates the layout and finds every view once, and the chained
 * setters write straight into those views, so they can run before or after build. build reads
 * dismissible and the dismiss listener at that moment to create the CustomPopWindow. show,
 * showAtLocation and hide use that popup without a null check, so build must come first.
 */
package com.zenvonix.commonlib.weight;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvonix.commonlib.AppResources.Id;
import com.zenvonix.commonlib.AppResources.Layout2;

/**
 * 通用提示框
 */
public class CommonTipHolder {
    /**
     * Null until build; each build replaces it.
     */
    private CustomPopWindow popup;
    private Context mContext;
    private PopupWindow.OnDismissListener dismissListener;
    private View contentView;
    private TextView titleView;
    private TextView tipView;
    private TextView centerView;
    private TextView cancelView;
    private View lineView;
    /**
     * Read twice: at build time for outside touch, and again on every frame tap, so changing it
     * after build affects only the tap.
     */
    private boolean dismissible = true;

    private ImageView topImageView;
    private FrameLayout framePopup;

    public CommonTipHolder(Context context) {
        mContext = context;
        // Inflated with a null parent, so the root's own layout params are not applied; the
        // popup's setSize supplies the size instead.
        contentView = LayoutInflater.from(mContext).inflate(Layout2.popup_common_tip, null);
        titleView = contentView.findViewById(Id.txt_title);
        tipView = contentView.findViewById(Id.txt_tip);
        centerView = contentView.findViewById(Id.txt_center);
        cancelView = contentView.findViewById(Id.txt_cencel);
        topImageView = contentView.findViewById(Id.img_top);
        lineView = contentView.findViewById(Id.view_line);
        framePopup = contentView.findViewById(Id.frame_popup);

        // Tapping the frame dismisses once built. This checks dismissible, which also sets
        // outside touch at build time.
        framePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null && dismissible) {
                    popup.dismiss();
                }
            }
        });
    }
    public CommonTipHolder setTitle(CharSequence text) {
        titleView.setText(text);
        return this;
    }

    public CommonTipHolder setTitleColor(int color) {
        // color is a color resource id, resolved through the resources; setBackgroundColor below
        // takes a color value instead.
        titleView.setTextColor(mContext.getResources().getColor(color));
        return this;
    }

    public CommonTipHolder setTitleSize(int size) {
        // TextView.setTextSize(float) treats the size as scaled pixels.
        titleView.setTextSize(size);
        return this;
    }

    public CommonTipHolder setTip(CharSequence text) {
        tipView.setText(text);
        return this;
    }

    public CommonTipHolder setTipColor(int color) {
        tipView.setTextColor(mContext.getResources().getColor(color));
        return this;
    }

    public CommonTipHolder setTipSize(int size) {
        tipView.setTextSize(size);
        return this;
    }

    public CommonTipHolder setCenterText(CharSequence text) {
        centerView.setText(text);
        return this;
    }

    public CommonTipHolder setCenterColor(int color) {
        centerView.setTextColor(mContext.getResources().getColor(color));
        return this;
    }

    public CommonTipHolder setCenterSize(int size) {
        centerView.setTextSize(size);
        return this;
    }

    public CommonTipHolder setCancelText(CharSequence text) {
        cancelView.setText(text);
        return this;
    }

    public CommonTipHolder setCancelColor(int color) {
        cancelView.setTextColor(mContext.getResources().getColor(color));
        return this;
    }

    public CommonTipHolder setCancelSize(int size) {
        cancelView.setTextSize(size);
        return this;
    }

    public CommonTipHolder setCancelVisible(boolean visible) {
        cancelView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The divider line shows and hides together with the cancel button.
        lineView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonTipHolder setCenterClickListener(View.OnClickListener listener) {
        centerView.setOnClickListener(listener);
        return this;
    }

    public CommonTipHolder setCancelClickListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
        return this;
    }

    public CommonTipHolder setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonTipHolder setBackgroundColor(int color) {
        framePopup.setBackgroundColor(color);
        return this;
    }

    /**
     * Only applied by build, so calling this after build has no effect until build runs again.
     */
    public CommonTipHolder setOnDismissListener3(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public CommonTipHolder setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        return this;
    }

    /**
     * Also makes the image visible; no setter in this class hides it again.
     */
    public CommonTipHolder setTopImage(int id) {
        topImageView.setVisibility(View.VISIBLE);
        topImageView.setImageResource(id);
        return this;
    }

    /**
     * Unlike the setters this returns nothing, so it ends a chain.
     */
    public void hideTip() {
        tipView.setVisibility(View.GONE);
    }

    public CommonTipHolder build() {
        // Full-screen, focusable and not dimmed; outside touch follows dismissible as it is at
        // this moment.
        popup = new CustomPopWindow
                .Builder(mContext)
                .setContentView(contentView)
                .setSize(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                .setFocusable2(true)
                .setOutsideTouchable(dismissible)
                .setDimBackground(false)
                .setBackgroundAlpha(0.5f)
                .build();

        if (dismissListener != null) {
            // Attached to the underlying PopupWindow after it is built; without a listener none is
            // attached here.
            popup.getPopupWindow().setOnDismissListener(dismissListener);
        }

        return this;
    }

    public void show(View parent) {
        // Anchors below parent; needs build first.
        popup.showAsDropDown(parent);
    }

    public void showAtLocation(View parent) {
        // Centres the popup in parent's window with no offset.
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void hide() {
        popup.dismiss();
    }
}
