/*
 * Shows one image from a URL in a full-screen popup that closes when its frame is tapped.
 * loadImage can run before or after build because it writes into the inflated ImageView. show
 * needs a build overload to have run first, because it uses popup unchecked.
 */
package com.zenvonix.commonlib.weight;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvonix.commonlib.AppResources.Id;
import com.zenvonix.commonlib.AppResources.Layout2;

public class ImagePopupHolder {
    private CustomPopWindow popup;
    private Context mContext;
    private View contentView;
    private ImageView bigImage;
    private FrameLayout framePopup;

    public ImagePopupHolder(Context context) {
        mContext = context;
        contentView = LayoutInflater.from(mContext).inflate(Layout2.popup_show_single_img, null);
        bigImage = contentView.findViewById(Id.img_big);
        framePopup = contentView.findViewById(Id.frame_popup);

        framePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popup is null until a build overload runs, so taps before that do nothing.
                if (popup != null) {
                    popup.dismiss();
                }
            }
        });
    }

    public ImagePopupHolder loadImage(String url) {
        // Skips Glide's memory cache, so each load decodes the image again rather than reusing a
        // cached bitmap for the same URL.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true);

        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(bigImage);

        return this;
    }

    /**
     * Same settings as build() plus the given dismiss listener; it returns the popup itself, not
     * this holder, and each call replaces the previous popup.
     */
    public CustomPopWindow build(PopupWindow.OnDismissListener dismissListener) {
        popup = new CustomPopWindow
                .Builder(mContext)
                .setContentView(contentView)
                .setSize(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                .setFocusable2(true)
                .setOutsideTouchable(true)
                .setDimBackground(false)
                .setOnDismissListener(dismissListener)
                .setBackgroundAlpha(0.5f)
                .build();

        return popup;
    }

    public CustomPopWindow build() {
        popup = new CustomPopWindow
                .Builder(mContext)
                .setContentView(contentView)
                .setSize(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                .setFocusable2(true)
                .setOutsideTouchable(true)
                .setDimBackground(false)
                .setBackgroundAlpha(0.5f)
                .build();

        return popup;
    }

    public void show(View parent) {
        // Always centred in parent's window without offset.
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
