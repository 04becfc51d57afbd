package com.zenvonix.networklib.net;

/**
 * hideLoading is called on every onError and on every unsuccessful result. onSuccess never calls
 * it.
 */
public abstract class LoadingCallback<E> implements ResultCallback<E>{

    public abstract void hideLoading();
}
