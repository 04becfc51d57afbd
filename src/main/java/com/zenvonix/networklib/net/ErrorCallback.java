/*
 * Adds to ResultCallback a message hook, showError, and a coded failure hook, onFailure.
 */
package com.zenvonix.networklib.net;

import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.http.ResultException;

public interface ErrorCallback<T> extends ResultCallback<T> {
    @Override
    void onSuccess(BaseResult<T> t);

    void showError(String message);

    void onFailure(ResultException e);
}
