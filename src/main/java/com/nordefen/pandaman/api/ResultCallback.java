/*
 * Success callback plus a message-only onError, which ErrorHandlingObserver calls for error code
 * 9999.
 */
package com.nordefen.pandaman.api;

import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;

public interface ResultCallback<E> extends ErrorCallback<E> {
    @Override
    void onSuccess(BaseResult<E> userEntity);

    void onError(String msg);
}
