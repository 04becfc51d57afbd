package com.zenvonix.networklib.net;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvonix.networklib.net.http.ResultException;

/**
 * Shows a failure as a toast, then calls reqEnd.
 */
public interface MyRespToastCall<T> extends ErrorCallback<T>, BaseMyCall<T> {
    @Override
    default void showError(String message) {
        ToastUtils.showShort(message);
        reqEnd();
    }

    @Override
    default void onFailure(ResultException e) {
        showError(e.getMsg());
    }
}
