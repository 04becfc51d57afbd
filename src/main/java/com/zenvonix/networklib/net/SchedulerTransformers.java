package com.zenvonix.networklib.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerTransformers {
    //只要传入 Observable 符合泛型 T
    final static ObservableTransformer schedulersTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());//主线程
        }
    };


    public static <T> ObservableTransformer<T, T> getSchedulersTransformer() {
        return (ObservableTransformer<T, T>) schedulersTransformer;
    }
}
