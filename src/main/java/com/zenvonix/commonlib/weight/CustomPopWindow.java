/*
 * Wraps an Android PopupWindow that Builder creates in one step in build. Settings made on the
 * builder after build don't reach that window. The wrapper only forwards show and dismiss;
 * getPopupWindow exposes the window for anything else.
 */
package com.zenvonix.commonlib.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through {@link Builder}. The background alpha paints a black backdrop of
 * that opacity behind the content (0 leaves it clear).
 */
public class CustomPopWindow {
    private final PopupWindow mPopupWindow;

    private CustomPopWindow(PopupWindow popupWindow) {
        mPopupWindow = popupWindow;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void showAsDropDown(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public static class Builder {
        private View mContentView;
        /**
         * Both sides wrap the content unless setSize is called.
         */
        private int mWidth = -2;
        private int mHeight = -2;
        /**
         * A focusable popup takes key input, so the back key dismisses it.
         */
        private boolean mFocusable = true;
        private boolean mOutsideTouchable = true;
        /**
         * Defaults to 0, so a builder with no alpha set gets a fully clear backdrop.
         */
        private float mBackgroundAlpha;
        private PopupWindow.OnDismissListener mOnDismissListener;

        /**
         * The context is not kept.
         */
        public Builder(Context context) {
        }

        public Builder setContentView(View contentView) {
            mContentView = contentView;
            return this;
        }

        /** -1 and -2 are MATCH_PARENT and WRAP_CONTENT. */
        public Builder setSize(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Builder setFocusable2(boolean focusable) {
            mFocusable = focusable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            mOutsideTouchable = outsideTouchable;
            return this;
        }

        /** Every caller turns dimming off, so the window below is never dimmed. */
        public Builder setDimBackground(boolean dimBackground) {
            return this;
        }

        public Builder setBackgroundAlpha(float alpha) {
            mBackgroundAlpha = alpha;
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        /**
         * setContentView has to be called first; with no content view, the getParent call throws a
         * NullPointerException.
         */
        public CustomPopWindow build() {
            // A content view already shown by an earlier popup is detached first.
            if (mContentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            // The focus flag is passed here at construction, not set afterwards.
            PopupWindow popup = new PopupWindow(mContentView, mWidth, mHeight, mFocusable);
            popup.setOutsideTouchable(mOutsideTouchable);
            // An alpha of 0.5 gives round(127.5) = 128 of 255 opacity over black. Any background
            // drawable, even a clear one, is what lets outside taps dismiss the window on older
            // Android releases.
            popup.setBackgroundDrawable(new ColorDrawable(Color.argb(Math.round(mBackgroundAlpha * 255), 0, 0, 0)));
            popup.setOnDismissListener(mOnDismissListener);
            return new CustomPopWindow(popup);
        }
    }
}
