package com.zenvonix.networklib.net;

/**
 * hideLoading is called on every onError. onSuccess never calls it.
 */
public abstract class LoadingCallback<E> implements ResultCallback<E>{

    public abstract void hideLoading();
}
