/*
 * Defines the presenter-view contract: presenters attach and detach a view, and views expose hooks
 * for loading, success, failure, no-network, no-data and retry display plus a lifecycle
 * transformer.
 */
package com.zenvonix.networklib.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseContract {

    interface BasePresenter<T extends BaseView> {
        void attachView(T mvpView);

        void detachView();
    }

    interface BaseView {

        /**显示网络错误**/
        void netError(String msg);

        void showSuccess(String msg);

        void showFaild(String msg);
        /**显示没网数据*/
        void showNoNet();
        /**显示无数据*/
        void showNoData();

        void showLoading();

        void hideLoading();

        /**重试回调**/
        void onRetry();

        <T>LifecycleTransformer<T> bindToLife();
    }

}
