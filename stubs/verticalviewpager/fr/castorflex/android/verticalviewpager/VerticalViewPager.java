/*
 * Stand-in for verticalviewpager (fr.castorflex.android.verticalviewpager): a support ViewPager
 * turned on its side. Each page is moved from its horizontal slot to the vertical one, and touch
 * events reach the pager with x and y swapped, so vertical swipes turn the pages.
 */
package fr.castorflex.android.verticalviewpager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                page.setTranslationX(-position * page.getWidth());
                page.setTranslationY(position * page.getHeight());
            }
        });
    }

    /** The adapter; callers set it before they read it. */
    @NonNull
    @Override
    public PagerAdapter getAdapter() {
        return super.getAdapter();
    }

    /** Maps a vertical gesture on this view onto the horizontal one the pager handles. */
    private MotionEvent swapXY(MotionEvent e) {
        float w = getWidth(), h = getHeight();
        e.setLocation(e.getY() / h * w, e.getX() / w * h);
        return e;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(e));
        swapXY(e);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(swapXY(e));
    }
}
