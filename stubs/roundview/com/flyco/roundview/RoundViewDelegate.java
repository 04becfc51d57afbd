/*
 * Stand-in for FlycoRoundView (com.flyco.roundview): draws a round view's background from its XML
 * attributes (rv_backgroundColor, rv_cornerRadius, rv_isRadiusHalfHeight, rv_strokeWidth,
 * rv_strokeColor) as a GradientDrawable, and lets code change the fill colour.
 */
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class RoundViewDelegate {
    private final GradientDrawable background = new GradientDrawable();

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        background.setColor(a.getColor(R.styleable.RoundView_rv_backgroundColor, 0));
        background.setStroke(a.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0),
                a.getColor(R.styleable.RoundView_rv_strokeColor, 0));
        background.setCornerRadius(a.getDimension(R.styleable.RoundView_rv_cornerRadius, 0));
        if (a.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false)) {
            // A half-height radius makes the ends round, whatever height the view is laid out at.
            view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> background.setCornerRadius((b - t) / 2f));
        }
        a.recycle();
        view.setBackground(background);
    }

    public void setBackgroundColor(int color) {
        background.setColor(color);
    }
}
