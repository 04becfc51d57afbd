/*
 * Stand-in for BGABanner (cn.bingoogolapple.bgabanner): a guide banner paging the views it is
 * given. The enter view (looked up by id in the same screen) shows on the last page only; tapping
 * it calls the GuideDelegate. Shrunk names are the ones callers write.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {
    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final ViewPager pager;
    private final List<View> pages = new ArrayList<>();
    private View enterView;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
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
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showEnterView();
            }
        });
    }

    /** Id of the screen's enter view, a tap on which calls {@code delegate}; the caller has no skip view (0). */
    public void setEnterSkipViewIdAndDelegate(int enterViewId, int skipViewId, final GuideDelegate delegate) {
        enterView = getRootView().findViewById(enterViewId);
        enterView.setOnClickListener(v -> delegate.onClickEnterOrSkip());
        showEnterView();
    }

    /** Pages the given views, from the first. */
    public void setData(List<View> views) {
        pages.clear();
        pages.addAll(views);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        showEnterView();
    }

    /** Releases the pages, so their images can be freed. */
    public void ds() {
        setData(new ArrayList<View>());
    }

    private void showEnterView() {
        if (enterView != null) {
            enterView.setVisibility(pages.isEmpty() || pager.getCurrentItem() == pages.size() - 1 ? VISIBLE : GONE);
        }
    }
}
