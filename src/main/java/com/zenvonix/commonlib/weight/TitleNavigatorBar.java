/*
 * A title bar whose children are all created in code: square image slots on both sides, a centred
 * single-line title, and a one-pixel bottom line. The setters only change those children and
 * return nothing, so calls can't be chained. The height comes from the 48 dp minimum, which the
 * images and the title also use.
 */
package com.zenvonix.commonlib.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Title bar built in code: a back image on the left (it finishes the hosting activity until
 * another listener is set), a centred title, an optional right image and a bottom line. Both
 * images start hidden.
 */
public class TitleNavigatorBar extends RelativeLayout {
    private final ImageView leftImage;
    private final ImageView rightImage;
    private final TextView midText;
    private final View viewLine;

    public TitleNavigatorBar(Context context) {
        this(context, null);
    }

    public TitleNavigatorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At density 3, 48 dp is 144 px, which is the bar's minimum height, each image's side and
        // the title's height.
        int height = dp(48);
        setMinimumHeight(height);

        leftImage = addImage(ALIGN_PARENT_LEFT, height);
        // The drawable is wrapped and mutated before tinting, so the black tint doesn't alter the
        // shared drawable that other views load from the same resource.
        Drawable back = DrawableCompat.wrap(AppCompatResources.getDrawable(context,
                android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material).mutate());
        DrawableCompat.setTint(back, Color.BLACK);
        leftImage.setImageDrawable(back);
        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no activity is found for the context, the tap does nothing.
                Activity activity = ActivityUtils.getActivityByContext(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        rightImage = addImage(ALIGN_PARENT_RIGHT, height);

        midText = new TextView(context);
        midText.setTextColor(Color.BLACK);
        midText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        midText.setSingleLine();
        midText.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // The title is centred over the whole bar whichever images are shown, because it has no
        // rules tied to them.
        lp.addRule(CENTER_IN_PARENT);
        addView(midText, lp);

        viewLine = new View(context);
        viewLine.setBackgroundColor(0xFFE5E5E5);
        // The line is one pixel high at any density.
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(viewLine, lp);
    }

    private ImageView addImage(int rule, int size) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER);
        // The image stays GONE until the matching visibility setter is called, so setting a
        // drawable alone does not show it.
        image.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(rule);
        lp.addRule(CENTER_VERTICAL);
        addView(image, lp);
        return image;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; for example, 48 dp at density 1.5 gives 72 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public TextView getMidText() {
        return midText;
    }

    public void setTitleText(CharSequence title) {
        midText.setText(title);
    }

    /**
     * This replaces the black-tinted back arrow with the resource as it is, untinted.
     */
    public void setLeftDrawable(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setRightDrawable(int resId) {
        rightImage.setImageResource(resId);
    }

    public void setLeftImageVisible(boolean visible) {
        leftImage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightImageVisible(boolean visible) {
        rightImage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setViewLineVisible(boolean visible) {
        viewLine.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * This replaces the finishing listener set in the constructor. Passing null leaves the back
     * image doing nothing when tapped.
     */
    public void setLeftImageOnClickListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void setRightImageOnClickListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
    }
}
