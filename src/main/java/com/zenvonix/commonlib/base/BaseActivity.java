/*
 * Supplies the shared setup for screens that are paired with a BaseContract presenter. onCreate
 * fixes portrait orientation, inflates the subclass layout and can add a test overlay. It then
 * styles the status bar, binds ButterKnife views, and creates and attaches the presenter. Last, it
 * calls the subclass hooks initListeners, initToolbar and initViews, in that order. A lazily built
 * LoadingDialog backs the loading methods, and onDestroy undoes the event registration, view
 * binding and presenter attachment made in onCreate. The empty and error click listeners forward
 * to overridable hooks.
 */
package com.zenvonix.commonlib.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BarUtils;
import com.zenvonix.commonlib.AppResources;
import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.commonlib.util.RuntimeTypeMarker;
import com.zenvonix.commonlib.util.StatusBarUtils;
import com.zenvonix.commonlib.weight.LoadingDialog;
import com.zenvonix.networklib.base.BaseContract;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * P is the presenter type a subclass builds in createPresenter; the activity is itself the
 * BaseView, so the presenter reaches it through attachView(this).
 */
public abstract class BaseActivity<P extends BaseContract.BasePresenter> extends RxAppCompatActivity implements BaseContract.BaseView {
    /**
     * Null when createPresenter returns null; attachPresenter and detachView then skip it.
     */
    protected P presenter;
    /**
     * Set to this in onCreate; showLoading and setLoadingCancelable build the dialog from it, so
     * they need onCreate to have reached that point.
     */
    protected Activity activity;

    private LoadingDialog loadingDialog;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before ButterKnife.bind below, which looks up views in the inflated content.
        setContentView(getLayoutResId());
        setTheme(AppResources.Style.normalDialog);


        // When the boolean "OpenTest" in the "net test" preferences is true, a clickable TextView
        // is laid over the window's decor view, 60dp from the top.
        if (SPUtils.getInstance("net test").getBoolean("OpenTest")) {
            try {
                // The cast assumes the decor view is a FrameLayout; a ClassCastException or any
                // other failure is caught below and only printed, and the screen then has no
                // overlay.
                FrameLayout mDecorView = (FrameLayout) this.getWindow().getDecorView();

                TextView tv = new TextView(this);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, SizeUtils.dp2px(60), 0, 0);
                tv.setLayoutParams(params);
                tv.setText("请求查看");
                tv.setTextSize(17);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundColor(Color.parseColor("#FF0000"));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action is the app package name plus ".RequestDataShow", started from
                        // whichever activity is on top at click time, not necessarily this one.
                        String action = AppUtils.getAppPackageName() + ".RequestDataShow";
                        ActivityUtils.getTopActivity().startActivity(new Intent(action));
                    }
                });
                mDecorView.addView(tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        StatusBarUtils.setTranslucentStatus(this, true);
        StatusBarUtils.setStatusBarDarkFont(this);


        BarUtils.setStatusBarLightMode(this, true);

        // Only classes carrying RuntimeTypeMarker are registered; onDestroy checks the same
        // annotation, so registration and unregistration stay paired.
        if (getClass().isAnnotationPresent(RuntimeTypeMarker.class)) {
            EventBusHelper.register(this);
        }

        unbinder = ButterKnife.bind(this);

        // The presenter is created after views are bound and attached before the init hooks run,
        // so initListeners, initToolbar and initViews can use both views and presenter.
        presenter = createPresenter();
        activity = this;
        attachPresenter();
        initListeners();
        initToolbar();
        initViews();

    }

    private void attachPresenter() {
        if (presenter != null)
            presenter.attachView(this);
    }

    private void detachView() {

        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public void showLoading() {
        // The dialog is built once on first use and then reused; hideLoading does nothing if it
        // was never built.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
    }

    public void setLoadingCancelable(boolean cancelable) {
        // Building the dialog here too lets callers set cancel-on-outside-touch before the first
        // showLoading.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCanceledOnTouchOutside(cancelable);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void showFaild(String msg) {
    }

    @Override
    public void showNoData() {
    }

    @Override
    public void showNoNet() {

    }

    @Override
    public void netError(String msg) {
    }

    @Override
    public void showSuccess(String msg) {
        //显示请求成功的提示信息
        ToastUtils.showShort(msg);

    }

    /**
     * greenrobot EventBus delivers EventMessage posts here on the main thread; null messages are
     * dropped and the rest go to handleEvent, which subclasses override.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        if (eventMessage == null)
            return;
        handleEvent(eventMessage);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, under the same annotation check used in onCreate.
        if (getClass().isAnnotationPresent(RuntimeTypeMarker.class)) {
            EventBusHelper.unregister(this);
        }

        super.onDestroy();

        // ButterKnife returns Unbinder.EMPTY when nothing was bound, and only a real binder is
        // unbound; the presenter is detached last, after views are released.
        if (unbinder != Unbinder.EMPTY)
            unbinder.unbind();
        detachView();
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Streams composed with this transformer end when the activity reaches DESTROY.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }


    @Override
    public Resources getResources() {
        // Runs on every getResources call, so each lookup writes a default Configuration over the
        // current one while keeping the same display metrics; if that update throws, the exception
        // is printed and the resources are returned anyway.
        Resources resources = super.getResources();
        try {
            // Reset the configuration to its defaults, e.g. ignore the system font scale
            Configuration config = new Configuration();
            config.setToDefaults();
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resources;
    }

    /**
     * Hooks called from onCreate: getLayoutResId before binding, createPresenter after binding,
     * then initListeners, initToolbar and initViews.
     */
    protected abstract int getLayoutResId();

    protected abstract P createPresenter();

    protected abstract void initToolbar();

    protected abstract void initViews();

    protected abstract void initListeners();

    //**当空界面被点击**//*
    public View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Subclasses change the behaviour by overriding onEmptyClick rather than replacing
            // this listener.
            onEmptyClick();
        }
    };
    //**当错误界面被点击**//*
    public View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Subclasses change the behaviour by overriding onErrorClick rather than replacing
            // this listener.
            onErrorClick();
        }
    };

    //**当空界面被点击**//*
    public void onEmptyClick() {

    }

    //**当错误界面被点击**//*
    public void onErrorClick() {

    }

    /**
     * 事件消息处理
     *
     * @param eventMessage
     */
    protected void handleEvent(EventMessage eventMessage) {
    }
}
