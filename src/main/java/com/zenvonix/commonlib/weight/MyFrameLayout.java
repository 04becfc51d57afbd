/*
 * Frame layout whose height follows its width. When the parent fixes the width exactly and a
 * positive width-to-height ratio is set, onMeasure swaps the height spec for an exact height of
 * width divided by ratio. The ratio comes from the MyImageView styleable's ratio attribute, or
 * from the float constructor.
 */
package com.zenvonix.commonlib.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenvonix.commonlib.AppResources;

/**
 * 根据宽度按比例拉伸高度
 */

public class MyFrameLayout extends FrameLayout {

    private float mRatio;

    public MyFrameLayout(Context context) {
        this(context, null);
    }

    /**
     * @param ratio   比例=宽/高
     */
    public MyFrameLayout(Context context, float ratio) {
        this(context, null);
        // Delegation reads the XML attributes first, so this assignment replaces whatever ratio
        // was read there.
        this.mRatio = ratio;
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context ctx, AttributeSet attrs) {

        TypedArray a = ctx.obtainStyledAttributes(attrs, AppResources.Styleable.MyImageView);
        mRatio = a.getFloat(AppResources.Styleable.MyImageView_ratio, 0);
        a.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize;
        int heightSize;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Any other width mode, or a ratio of 0 (the default), measures normally.
        if (widthMode == MeasureSpec.EXACTLY && mRatio > 0) {
            // Adding 0.5 before the cast rounds to nearest: width 1000 with ratio 1.5 gives 666.67
            // + 0.5, so the height is 667.
            heightSize = (int) (widthSize / mRatio + 0.5f);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
