package com.zenvonix.networklib.net;

/**
 * hideLoading is called on every onError. onSuccess never calls it.
 */
public interface LoadingCallback<E> extends ResultCallback<E>{

    void hideLoading();
}
