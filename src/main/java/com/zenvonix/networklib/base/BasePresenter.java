/*
 * Keeps a presenter's view behind a weak reference and exposes a dynamic proxy in its place.
 * attachView wraps the view in a proxy implementing the interfaces of the view's class. Each call
 * on that proxy reaches the real view only while the presenter's weak reference still holds it;
 * otherwise the call returns null. detachView clears both the reference and the proxy, so getView
 * returns null afterwards.
 */
package com.zenvonix.networklib.base;

import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class BasePresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    private WeakReference<T> mWeakReference;
    protected T mView;


    public boolean isViewAttached() {
        return mWeakReference != null && mWeakReference.get() != null;
    }

    public T getView() {
        return mView;
    }

    public void onDestroyPersenter() {
        Log.e("perfect-mvp", "P onDestroy = ");
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.e("perfect-mvp", "P onSaveInstanceState = ");
    }

    @Override
    public void attachView(T mvpView) {
        mWeakReference = new WeakReference<T>(mvpView);
        MvpViewHandler mvpViewHandler = new MvpViewHandler(mWeakReference.get());
        // The unchecked cast works because the proxy implements the interfaces that the view's
        // class declares.
        mView = (T) Proxy.newProxyInstance(mvpView.getClass().getClassLoader(), mvpView.getClass().getInterfaces(), mvpViewHandler);
    }

    @Override
    public void detachView() {
        // When the view has already been collected this branch is skipped and mView keeps the
        // proxy, but its calls still return null because isViewAttached is false.
        if (isViewAttached()) {
            mWeakReference.clear();
            mWeakReference = null;
            mView = null;
        }

    }

    /**
     * V 层的代理对象
     * 1. 代理V的所有方法
     * 2. 屏蔽View为空的异常
     */
    private class MvpViewHandler implements InvocationHandler {
        private WeakReference<BaseContract.BaseView> mvpView;

        MvpViewHandler(BaseContract.BaseView mvpView) {
            this.mvpView = new WeakReference<BaseContract.BaseView>(mvpView);
        }

        /**
         * @param proxy  代表动态代理对象
         * @param method 代表正在执行的方法
         * @param args   代表调用目标方法时传入的实参
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                //检测是否绑定View对象,如果没有直接返回.
                BaseContract.BaseView view = mvpView.get();
                // isViewAttached checks the presenter's reference, not the handler's own, so after
                // detachView a proxy still held elsewhere no longer reaches the view.
                if (!isViewAttached() || view == null)
                    return null;
                return method.invoke(view, args);
            } catch (InvocationTargetException e) {
                // Rethrows the view method's own exception so callers never see the reflective
                // InvocationTargetException wrapper.
                throw e.getCause();
            }
        }
    }
}
