/*
 * Reserves room for the system status bar, taking its height from the platform dimen
 * status_bar_height. The use_type attribute picks the mode. Mode 0, the default, makes the view
 * exactly that tall and ignores the height spec. Mode 1 keeps normal LinearLayout measuring and
 * puts the height into the top padding, so children are laid out below the bar.
 */
package com.zenvonix.commonlib.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenvonix.commonlib.AppResources;

/**
 * 状态栏高度占位视图：
 * use_type 为 0 时高度等于状态栏高度，
 * 为 1 时把状态栏高度设为顶部内边距。
 */
public class StatusBarHeightView extends LinearLayout {

    private int statusBarHeight;
    private int type;


    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * defStyleRes is not passed on to the superclass.
     */
    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyle,
                               int defStyleRes) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {

        // getIdentifier returns 0 when the dimen does not exist, which leaves statusBarHeight at
        // 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        // Below KitKat the height is 0, so mode 0 collapses the view and mode 1 adds no padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

        } else {
            statusBarHeight = 0;
        }

        // Without attributes, type keeps its default of 0 and the view takes the bar height.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, AppResources.Styleable.StatusBarHeightView);
            // 默认 0：设置高度值
            type = ta.getInt(
                    AppResources.Styleable.StatusBarHeightView_use_type, 0);
            ta.recycle();
        }

        // 1：设置 padding top
        if (type == 1) {
            // Only the top padding changes; left, right and bottom keep their current values.
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (type == 0) {
            // Width follows its spec as usual, while the height spec is ignored in favor of
            // statusBarHeight. Because super.onMeasure is not called, children are not measured in
            // this mode.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
