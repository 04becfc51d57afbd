/*
 * Gives fragments the same presenter, loading dialog and empty/error click handling as the
 * activity base, spread over the fragment lifecycle. onCreate creates and attaches the presenter
 * and restores the hidden or shown state that onSaveInstanceState stored. onCreateView inflates
 * the layout and records the host activity, and onViewCreated binds views and then calls
 * initListeners and initViews. Pause, resume, hide/show changes and user-visible-hint changes are
 * all funnelled into onUserVisibilityChanged. onDestroy releases the event registration, the view
 * bindings and the presenter.
 */
package com.zenvonix.commonlib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.commonlib.util.RuntimeTypeMarker;
import com.zenvonix.commonlib.weight.LoadingDialog;
import com.zenvonix.networklib.base.BaseContract;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<P extends BaseContract.BasePresenter> extends RxFragment implements BaseContract.BaseView {

    protected P presenter;

    protected Activity mActivity;

    protected Context mContext;

    private LoadingDialog loadingDialog;

    private Unbinder unbinder;

    /**
     * Key under which onSaveInstanceState stores isHidden(); onCreate reads it back after
     * recreation.
     */
    private static final String SAVE_STATE_KEY = "STATE_SAVE_IS_HIDDEN";


    /**
     * Set in onCreateView and returned by requireView; null until then.
     */
    protected View mView;

    /** The view this fragment inflated (support Fragment 28 has no requireView()). */
    @NonNull
    public View requireView() {
        // Throws rather than returning null when called before onCreateView has inflated the
        // layout.
        if (mView == null) throw new IllegalStateException("Fragment " + this + " has no view yet");
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached here, before any view exists, so presenter calls that touch
        // views must wait for onViewCreated.
        presenter = createPresenter();
        attachPresenter();
        // After recreation the saved flag is re-applied with a hide or show transaction, so a
        // fragment that was hidden comes back hidden; a missing key reads as false and the
        // fragment is shown.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean(SAVE_STATE_KEY);
            FragmentTransaction t = getFragmentManager().beginTransaction();
            if (isHidden) {
                t.hide(this);
            } else {
                t.show(this);
            }
            t.commit();
        }


        if (getClass().isAnnotationPresent(RuntimeTypeMarker.class)) {
            EventBusHelper.register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, which the fragment manager does with the
        // returned view; mContext is the host activity, so showLoading needs onCreateView to have
        // run.
        mView = inflater.inflate(getLayoutResId(), container, false);
        mActivity = getActivity();
        mContext = mActivity;
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initListeners and initViews, so both can use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initListeners();
        initViews(view, savedInstanceState);
    }

    private void attachPresenter() {
        if (presenter != null) presenter.attachView(this);
    }

    private void detachView() {
        if (presenter != null) presenter.detachView();
    }

    @Override
    public void showLoading() {

        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();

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

    public void setLoadingCancelable(boolean cancelable) {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(cancelable);
    }

    @Override
    public void showNoNet() {

    }

    @Override
    public void netError(String msg) {

    }

    @Override
    public void showSuccess(String msg) {

    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return this.bindUntilEvent(FragmentEvent.DESTROY);
    }

    /**
     * Subscribes on the main thread but ignores every event; unlike the activity base, there is no
     * handleEvent hook to override.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {

    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVE_STATE_KEY, isHidden());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        if (getClass().isAnnotationPresent(RuntimeTypeMarker.class)) {
            EventBusHelper.unregister(this);
        }
        super.onDestroy();
        // unbinder stays null if onViewCreated never ran, hence the null check.
        if (unbinder != null) unbinder.unbind();
        detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports not visible on every pause, whatever the user-visible hint is.
        onUserVisibilityChanged(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports visible on resume only when the hint is true, so a resumed fragment whose hint
        // is false stays reported as not visible.
        if (getUserVisibleHint())
            onUserVisibilityChanged(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show transactions report the opposite of hidden.
        onUserVisibilityChanged(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean visible = getUserVisibleHint();
        // Hint changes made before the fragment is resumed are not reported here; onResume reports
        // them later through getUserVisibleHint. The callback can repeat a value, for example true
        // from onResume and true again from setUserVisibleHint(true) while resumed.
        if (isResumed()) {
            onUserVisibilityChanged(isVisibleToUser);
        }
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutResId();

    protected abstract void initViews(View rootView, Bundle savedInstanceState);

    protected abstract void initListeners();

    /**
     * Does nothing by default; overrides should tolerate the same value arriving twice in a row.
     */
    protected void onUserVisibilityChanged(Boolean isVisibleToUser) {

    }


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
}
