/*
 * Stand-in for youth Banner (com.youth.banner): a ViewPager of image views, one per item, filled
 * by the ImageLoader, turning to the next page every delay and reporting clicks by item index.
 */
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages one image view per item with no indicator dots, unlike the library's Banner, which shows
 * circle dots by default; after the last page the pager scrolls back to the first instead of
 * looping on seamlessly.
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final List<Object> items = new ArrayList<>();
    private ImageLoader loader;
    private OnBannerListener listener;
    private int delay = 2000;
    private boolean started;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Touching the banner does not pause this turning, unlike the library, which stops
            // autoplay while the banner is pressed.
            if (items.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size());
            postDelayed(this, delay);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (loader != null) loader.displayImage(container.getContext(), items.get(position), image);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.OnBannerClick(position);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    public void setImageLoader(ImageLoader imageLoader) {
        loader = imageLoader;
    }

    /** In milliseconds. */
    public void setDelayTime(int delayTime) {
        delay = delayTime;
    }

    public void setOnBannerListener(OnBannerListener onBannerListener) {
        listener = onBannerListener;
    }

    /** One page per item, each handed to the ImageLoader. */
    public void setImages(List<?> images) {
        items.clear();
        items.addAll(images);
        pager.getAdapter().notifyDataSetChanged();
    }

    /** Shows the first item and starts turning the pages. */
    public void start() {
        pager.setCurrentItem(0, false);
        started = true;
        removeCallbacks(turn);
        postDelayed(turn, delay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            removeCallbacks(turn);
            postDelayed(turn, delay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
