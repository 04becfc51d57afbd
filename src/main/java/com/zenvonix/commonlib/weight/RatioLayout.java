/*
 * Relative layout that, when its width is fixed, forces its height to that width divided by a
 * ratio read from an XML attribute.
 */
package com.zenvonix.commonlib.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvonix.commonlib.AppResources;

/**
 * 自定义RelativeLayout，可以根据宽度自适应高度
 */
public class RatioLayout extends RelativeLayout {

    private float mRatio;

    public RatioLayout(Context context) {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The ratio comes from the MyImageView styleable and defaults to 0, which turns the height
        // rule off.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.MyImageView);
        mRatio = typedArray.getFloat(AppResources.Styleable.MyImageView_ratio, 0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);

        if (widthSpecMode == View.MeasureSpec.EXACTLY) {
            if (mRatio > 0) {
                //根据宽计算高
                int height = (int) (widthSpecSize / mRatio + 0.5f);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            }
        }

        // With an inexact width or no ratio, the incoming height spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
