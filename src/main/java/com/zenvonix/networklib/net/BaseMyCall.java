package com.zenvonix.networklib.net;

/**
 * A callback told when its request has ended without success.
 */
public interface BaseMyCall<T> extends ResultCallback<T> {
    void reqEnd();
}
