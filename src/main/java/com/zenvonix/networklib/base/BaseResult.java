package com.zenvonix.networklib.base;

import com.zenvonix.networklib.net.http.Response;

/**
 * The reply envelope (code, status message) with its payload. Code 200 is success; the converter
 * turns every other code into a ResultException before a BaseResult is built.
 */
public class BaseResult<T> extends Response {
    private T data;

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code != null && code == 200;
    }
}
