/*
 * Adds to ApiCallback a success hook receiving the whole BaseResult.
 */
package com.zenvonix.networklib.net;

import com.zenvonix.networklib.base.BaseResult;

public interface ResultCallback<T> extends ApiCallback<T> {

    void onSuccess(BaseResult<T> t);

}
