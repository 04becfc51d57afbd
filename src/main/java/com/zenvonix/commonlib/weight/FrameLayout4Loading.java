/*
 * Overlays state screens (loading, empty, load failed, exception, network error) on top of this
 * layout's own children. Each state key is mapped to a layout resource in layoutIds, which init
 * fills from XML attributes. showState walks those keys, hides every other state and shows the
 * requested one, inflating and caching its view in views the first time. Helpers such as
 * showEmpty, showError and showLoading choose the key, icon and text. The setEmpty* methods edit
 * the empty view through references captured when it is first inflated, so they act only after
 * that view has been shown once.
 */
package com.zenvonix.commonlib.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zenvonix.commonlib.AppResources;

public class FrameLayout4Loading extends FrameLayout {
    //---------------------------各状态码------------------------------
    //正常
    public static final int CODE_10001 = 10001;
    //网络异常
    public static final int CODE_NET_ERROR = 90001;
    //空数据
    public static final int CODE_EMPTY_DATA = 90003;
    //异常，解析异常，网络超时等
    public static final int CODE_EXCEPTION = 90004;

    /**
     * This code has no case in toStateType, so it falls through to TYPE_LOAD_FAILED like any other
     * unlisted code.
     */
    public static final int CODE_SERVER_ERROR = 150101;

    //---------------------------正常、错误、空数据等------------------------------
    //没有数据状态值（默认值）
    public static final int TYPE_EMPTY = -1;
    //数据加载状态值
    public static final int TYPE_LOADING = 0;
    //加载失败状态值
    public static final int TYPE_LOAD_FAILED = 1;
    //异常状态
    public static final int TYPE_EXCEPTION = 3;
    //网络未连接
    public static final int TYPE_NET_ERROR = 4;
    //请求错误，服务器返回异常等
    public static final int TYPE_NET_ERROR_ALT = 5;
    //-----------------------------------------------------------------------
    // 默认空数据的文本提示
    public String defaultEmptyText = "暂时没有数据哦";
    private Context mContext;
    private LottieAnimationView lottieView;
    private LayoutInflater mInflater;
    /**
     * A state with no entry here is never shown or hidden by showState, whatever the caller asks
     * for.
     */
    private SparseArray<Integer> layoutIds = new SparseArray<>(7);
    /**
     * 状态拼接的view
     */
    public SparseArray<View> views = new SparseArray<>(7);

    //空数据的图标
    private ImageView emptyIcon;
    //空数据的文本
    private TextView emptyTip;
    /**
     * These three stay null until the TYPE_EMPTY view is first inflated, when bindStateViews reads
     * them from that view.
     */
    private TextView emptySubTip;
    //加载动画
    private static Animation loadingAnimation;

    /**
     * The wrapper installed by bindRefreshButton reads this field at click time. The wrapper is
     * attached only if the field is already non-null when a state view is inflated, so set it
     * before the first show.
     */
    private View.OnClickListener refreshClickListener;
    private boolean viewUp = false;

    public boolean isViewUp() {
        return viewUp;
    }

    public void setViewUp(boolean viewUp) {
        this.viewUp = viewUp;
    }

    public FrameLayout4Loading(Context context) {
        super(context);
        init(context, null);
    }

    public FrameLayout4Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FrameLayout4Loading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        // In the layout editor, init stops here, so no animation, inflater or layout ids are set
        // up.
        if (isInEditMode()) {
            return;
        }
        // The animation is held in a static field shared by every instance, so only the first
        // instance constructed loads it.
        if (loadingAnimation == null) {
            loadingAnimation = AnimationUtils.loadAnimation(context, AppResources.Anim.round_loading);
        }
        mInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Without XML attributes no layout ids are registered. Every show call then finds no
        // matching key and displays nothing until setLayoutId is called.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.FrameLayout4Loading);
            if (ta == null) {
                return;
            }
            setLayoutId(TYPE_LOADING, ta.getResourceId(AppResources.Styleable.FrameLayout4Loading_loadingView, AppResources.Layout.common_loading_indicator));
            // The three error-like states share the defaultExceptionView attribute and fall back
            // to the same default layout.
            setLayoutId(TYPE_NET_ERROR, ta.getResourceId(AppResources.Styleable.FrameLayout4Loading_defaultExceptionView, AppResources.Layout.common_error_default_style));
            setLayoutId(TYPE_NET_ERROR_ALT, ta.getResourceId(AppResources.Styleable.FrameLayout4Loading_defaultExceptionView, AppResources.Layout.common_error_default_style));
            // The load-failed and empty states always use common_empty_view; no attribute
            // overrides them.
            setLayoutId(TYPE_LOAD_FAILED, AppResources.Layout.common_empty_view);
            setLayoutId(TYPE_EXCEPTION, ta.getResourceId(AppResources.Styleable.FrameLayout4Loading_defaultExceptionView, AppResources.Layout.common_error_default_style));
            setLayoutId(TYPE_EMPTY, AppResources.Layout.common_empty_view);
            ta.recycle();
        }
    }

    public void setLayoutId(int key, int layoutId) {
        layoutIds.put(key, layoutId);
    }

    public int getLayoutId(int key) {
        return layoutIds.get(key);
    }

    /**
     * 显示视图
     *
     * @param stateType 视图关键字
     * @param iconDrawable 图标资源
     * @param clickListener 刷新按钮点击事件
     * @param buttonText 刷新按钮文本
     */
    public void showState(final int stateType, @DrawableRes final int iconDrawable, String title, String buttonText, View.OnClickListener clickListener) {
        // SparseArray keeps its keys sorted, so states are visited from TYPE_EMPTY (-1) upward. A
        // stateType with no registered layout only hides everything.
        final int count = layoutIds.size();
        for (int index = 0; index < count; index++) {
            int key = layoutIds.keyAt(index);
            if (key == stateType) {
                showStateView(key, iconDrawable, title, buttonText, clickListener);
            } else {
                // hideView skips keys whose view was never inflated.
                hideView(key, null);
            }
        }
    }

    private void hideView(int key, Drawable background) {
        View view = views.get(key);
        if (view == null) {
            return;
        }
        // A given background is set on the state view itself just before that view is hidden.
        if (background != null) {
            view.setBackground(background);
        }
        view.setVisibility(GONE);
    }

    public void showNetError(View.OnClickListener listener) {
        showState(TYPE_LOAD_FAILED, AppResources.Drawable.icon_net_error, "获取数据失败啦", null, listener);
    }

    public void showErrorMessage(String message) {
        showState(TYPE_LOAD_FAILED, AppResources.Drawable.icon_net_error, message, null, null);
    }

    public void showError(String errorText, View.OnClickListener listener) {
        showState(TYPE_LOAD_FAILED, AppResources.Drawable.icon_net_error, errorText, null, listener);
    }

    public void showEmpty(View.OnClickListener listener) {
        // This reads defaultEmptyText at call time, but the text reaches the screen only when the
        // empty view is first inflated.
        showState(TYPE_EMPTY, AppResources.Drawable.ic_empty_data, defaultEmptyText, null, listener);
    }

    public void showEmptyTip(String tip, String subTip, View.OnClickListener listener) {
        // subTip is passed in the buttonText slot, so it labels the retry button when a listener
        // is given; it does not fill the sub tip line.
        showState(TYPE_EMPTY, AppResources.Drawable.ic_empty_data, tip, subTip, listener);
    }

    public void showEmptyMessage(String message, View.OnClickListener listener) {
        showState(TYPE_EMPTY, AppResources.Drawable.ic_empty_data, message, null, listener);
    }

    /**
     * 显示状态视图
     */
    private void showStateView(int key, int iconDrawable, String title, String buttonText, View.OnClickListener clickListener) {
        // Only keys taken from layoutIds reach here, so this check catches ids that were
        // registered as zero or negative.
        int layoutId = layoutIds.get(key);
        if (layoutId <= 0) {
            throw new IllegalStateException("layout is not set for "
                    + key);
        }
        View view = views.get(key);
        // Icon, title and button are applied only on this first inflation. Later calls reuse the
        // cached view and ignore their new arguments.
        if (view == null) {

            // Inflating with a null root drops the XML root's layout params; the MATCH_PARENT
            // params passed to addView below replace them.
            view = mInflater.inflate(layoutId, null);
            try {
                TextView textView = view.findViewById(AppResources.Id.loading_error_text);
                // Both network error states show this fixed message; the title argument is not
                // used for them.
                if (key == TYPE_NET_ERROR_ALT || key == TYPE_NET_ERROR)
                    textView.setText("亲爱的，您的网络开小差了哦");
                if (key == TYPE_LOAD_FAILED || key == TYPE_EXCEPTION) {
                    ImageView icon = view.findViewById(AppResources.Id.empty_icon_iv);
                    Integer imageWidth = ScreenUtils.getScreenWidth() / 2;
                    // Multiplying before dividing keeps precision. With 1080 from ScreenUtils.getScreenWidth(): width
                    // 540, height 540*756/748 = 545.
                    Integer imageHeight = imageWidth * 756 / 748;
                    setViewSize(icon, imageWidth, imageHeight);
                    icon.setImageResource(iconDrawable);
                    TextView tip = view.findViewById(AppResources.Id.empty_tip_tv);
                    tip.setText(title);
                    // With no listener, the button keeps the visibility its layout defines. A null
                    // or empty buttonText falls back to the default label.
                    if (clickListener != null) {
                        TextView button = view.findViewById(AppResources.Id.empty_btn);
                        button.setVisibility(View.VISIBLE);
                        button.setOnClickListener(clickListener);
                        button.setText(StringUtils.isEmpty(buttonText) ? "重新加载" : buttonText);
                    }
                }
                if (key == TYPE_EMPTY) {
                    ImageView icon = view.findViewById(AppResources.Id.empty_icon_iv);
                    Integer imageWidth = ScreenUtils.getScreenWidth() / 2;
                    // With 1080 from ScreenUtils.getScreenWidth(): width 540, height 540*696/748 = 502.
                    Integer imageHeight = imageWidth * 696 / 748;
                    setViewSize(icon, imageWidth, imageHeight);
                    icon.setImageResource(iconDrawable);
                    TextView tip = view.findViewById(AppResources.Id.empty_tip_tv);
                    tip.setText(title);
                    if (clickListener != null) {
                        TextView button = view.findViewById(AppResources.Id.empty_btn);
                        button.setVisibility(View.VISIBLE);
                        button.setOnClickListener(clickListener);
                        button.setText(StringUtils.isEmpty(buttonText) ? "重新加载" : buttonText);
                    }
                }
            } catch (Exception e) {
                // If the inflated layout lacks one of these ids, the resulting exception is logged
                // here. The view is still cached, added and shown with whatever was set before the
                // failure.
                e.printStackTrace();
            }
            views.put(key, view);
            addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            // Captures the empty-view widgets for the setEmpty* methods, and sizes the loading
            // image.
            bindStateViews(view, key);
            bindRefreshButton(view);
        }
        view.setVisibility(VISIBLE);
        // This raises the state view above the layout's content and above any other state view.
        view.bringToFront();
    }

    private void bindStateViews(View parent, int type) {
        // -1 is TYPE_EMPTY.
        if (-1 == type) {
            emptyIcon = parent.findViewById(AppResources.Id.empty_icon_iv);
            emptyTip = parent.findViewById(AppResources.Id.empty_tip_tv);
            emptySubTip = parent.findViewById(AppResources.Id.empty_sub_tip_tv);
        } else if (type == TYPE_LOADING) {
            ImageView loadImage = parent.findViewById(AppResources.Id.img_load);
            // Division runs first in integer math: with a 1080-pixel screen, 1080 / 9 = 120, times
            // 4 gives 480.
            int width = ScreenUtils.getScreenWidth() / 9 * 4;
            // The cast needs img_load's parent in the loading layout to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loadImage.getLayoutParams();
            layoutParams.width = width;
            loadImage.setLayoutParams(layoutParams);
            Glide.with(getContext()).load(AppResources.Drawable.loading_animation).into(loadImage);
        }
    }

    private void bindRefreshButton(View parent) {
        View refreashButton = parent.findViewById(AppResources.Id.loading_refreash_btn);
        // A layout without loading_refreash_btn, or a null refreshClickListener at this moment,
        // leaves the button unbound.
        if (refreashButton != null && refreshClickListener != null) {
            refreashButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    refreshClickListener.onClick(v);
                }
            });
        }
    }

    /**
     * 显示loading
     */
    public void showLoading() {
        // TYPE_LOADING (0) goes into the icon argument; the loading path in showStateView never
        // reads the icon.
        showLoadingIcon(TYPE_LOADING);
    }

    /**
     * 显示loading的图片
     */
    public void showLoadingIcon(@DrawableRes int iconDrawable) {
        showState(TYPE_LOADING, iconDrawable, "", "", null);

    }

    /**
     * 隐藏loading
     */
    public void hideLoading() {
        // Only the loading view is hidden; any other visible state view stays as it is.
        hideLoadingWithDrawable(null);
    }

    /**
     * 隐藏loading
     *
     * @param backgroundResid 背景资源id
     */
    public void hideLoadingWithResId(int backgroundResid) {
        hideLoadingWithDrawable(getResources().getDrawable(backgroundResid));
    }

    /**
     * 隐藏loading
     *
     * @param background 背景
     */
    public void hideLoadingWithDrawable(Drawable background) {
        hideView(TYPE_LOADING, background);
    }

    public void setExceptionViewIconVisibility(int visible) {
        // This reads the TYPE_LOAD_FAILED view, so that state must have been shown at least once.
        View view = views.get(TYPE_LOAD_FAILED);
        view.findViewById(AppResources.Id.listview_error_pic).setVisibility(visible);
    }

    public <T> FrameLayout4Loading setEmptyIcon(T icon) {
        // When either value is missing, this returns null rather than this, so chained calls must
        // check the result.
        if (icon == null || emptyIcon == null) {
            return null;
        }
        // An Integer is used as a drawable resource and set as the image. Any other value is cast
        // to Drawable and set as the background, and a value of another type throws
        // ClassCastException.
        if (icon instanceof Integer) {
            emptyIcon.setImageResource((Integer) icon);
        } else {
            ViewCompat.setBackground(emptyIcon, (Drawable) icon);
        }
        return this;
    }

    public <T> FrameLayout4Loading setEmptyTip(T tip) {
        if (tip == null || emptyTip == null) {
            return null;
        }
        // An Integer is read as a string resource id. A value of any other type leaves the text
        // unchanged but still returns this.
        if (tip instanceof Integer) {
            emptyTip.setText(getResources().getString((Integer) tip));
        } else if (tip instanceof CharSequence) {
            emptyTip.setText((CharSequence) tip);
        }
        return this;
    }

    public <T> FrameLayout4Loading setEmptyTexts(T tip, T subTip) {
        if (tip == null || emptyTip == null) {
            return null;
        }
        if (tip instanceof Integer) {
            emptyTip.setText(getResources().getString((Integer) tip));
        } else if (tip instanceof CharSequence) {
            emptyTip.setText((CharSequence) tip);
        }
        // A missing sub tip returns null even though the main tip has already been set.
        if (subTip == null || emptySubTip == null) {
            return null;
        }

        // The sub tip line becomes visible only once a sub tip is given.
        emptySubTip.setVisibility(View.VISIBLE);
        if (subTip instanceof Integer) {
            emptySubTip.setText(getResources().getString((Integer) subTip));
        } else if (subTip instanceof CharSequence) {
            emptySubTip.setText((CharSequence) subTip);
        }

        return this;
    }

    /**
     * 隐藏所有视图
     */
    public void hideAll() {
        hideAllWithDrawable(null);
    }

    /**
     * 隐藏所有视图
     *
     * @param background 背景资源id
     */
    public void hideAllWithResId(int background) {
        hideAllWithDrawable(getResources().getDrawable(background));
    }

    /**
     * 隐藏所有视图
     *
     * @param background 背景
     */
    public void hideAllWithDrawable(Drawable background) {
        // This walks views rather than layoutIds, so only states already inflated are touched, and
        // each one gets the same background.
        final int count = views.size();
        for (int index = 0; index < count; index++) {
            int key = views.keyAt(index);
            hideView(key, background);
        }
    }

    public void setRefreashClickListener(View.OnClickListener clickListener) {
        this.refreshClickListener = clickListener;
    }

    public void setViewSize(View view, Integer width, Integer height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A zero leaves that dimension as it was. Negative values such as MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2) are written through unchanged.
        if (height != 0)
            layoutParams.height = height;
        if (width != 0)
            layoutParams.width = width;
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }


    public void setDefaultEmptyText(String defaultEmptyText) {
        // A new value affects later inflations only; an empty view that is already inflated keeps
        // its tip.
        this.defaultEmptyText = defaultEmptyText;
    }


    /**
     * 把接口状态码转换为视图类型
     *
     * @param code 状态码
     * @return 视图类型
     */
    private static int toStateType(int code) {
        // CODE_EMPTY_DATA maps to TYPE_NET_ERROR_ALT. Every unlisted code, including CODE_10001,
        // maps to TYPE_LOAD_FAILED.
        int state = 0;
        switch (code) {
            case CODE_NET_ERROR:
                state = TYPE_NET_ERROR;
                break;
            case CODE_EMPTY_DATA:
                state = TYPE_NET_ERROR_ALT;
                break;
            case CODE_EXCEPTION:
                state = TYPE_EXCEPTION;
                break;
            default:
                state = TYPE_LOAD_FAILED;
                break;
        }
        return state;
    }
}
