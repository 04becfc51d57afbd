package com.zenvonix.networklib.net;

import com.zenvonix.networklib.base.BaseResult;

/**
 * Root of the request callbacks; the observers take any of them and test which further kinds it is.
 */
public interface ApiCallback<T> {
    void onSuccess(BaseResult<T> t);
}
