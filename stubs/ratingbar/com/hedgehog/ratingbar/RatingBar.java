/*
 * Stand-in for the hedgehog RatingBar library: a row of five stars; tapping a star sets the rating
 * to its position (1-5), colours the stars up to it and reports it to the listener.
 */
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STARS = 5;
    private OnRatingChangeListener listener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(20);
            star.setGravity(Gravity.CENTER);
            star.setPadding(4, 0, 4, 0);
            final int rating = i + 1;
            star.setOnClickListener(v -> {
                setStar(rating);
                if (listener != null) listener.onRatingChange(rating);
            });
            addView(star);
        }
        setStar(STARS);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /** Colours the first {@code rating} stars gold and the rest grey. */
    private void setStar(int rating) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? Color.parseColor("#F5A623") : Color.parseColor("#CCCCCC"));
        }
    }
}
