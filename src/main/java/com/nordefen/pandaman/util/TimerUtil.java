/*
 * Schedules RxJava timers whose ticks reach a TimerCallback on the Android main thread: startTimer
 * fires once after the delay, startPeriodicTimer fires every period. Each subscription is recorded
 * in a static handle read by cancel(), which disposes it if still active and logs the
 * cancellation.
 */
package com.nordefen.pandaman.util;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TimerUtil {
    /**
     * Both start methods share this one handle. Starting another timer replaces it, and cancel()
     * then stops only the newest one; a periodic timer also hands back its own handle.
     */
    private static Disposable timerDisposable;

    /**
     * Observable.timer emits a single 0L after periodMs, so onTick runs once with count 0 and
     * onComplete follows.
     */
    public static void startTimer(long periodMs, TimerCallback callback) {
        Observable.timer(periodMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Kept so onComplete can tell whether the shared handle still belongs to this
                    // timer.
                    private Disposable ownDisposable;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        ownDisposable = d;
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (callback != null) {
                            callback.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        // Clears the shared handle only if no newer timer replaced it, otherwise
                        // cancel() would stop the newer one. Example: start A, then B before A
                        // fires; A completes, sees timerDisposable is B, and leaves B running.
                        if (timerDisposable == ownDisposable) {
                            cancel();
                        }
                    }
                });
    }

    public static Disposable startPeriodicTimer(long periodMs, TimerCallback callback) {
        // This variant ignores terminal events, so it keeps running until the returned handle is
        // disposed (or cancel() is called while it is the newest).
        final Disposable[] own = new Disposable[1];
        // interval emits 0, 1, 2 and so on with the first tick after one full period; with
        // periodMs 1000 the ticks arrive at 1s, 2s and 3s with counts 0, 1, 2.
        Observable.interval(periodMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // onSubscribe runs synchronously inside subscribe(), so own[0] is set
                        // before the return below reads it; the array lets the anonymous observer
                        // write to a local.
                        own[0] = d;
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (callback != null) {
                            callback.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return own[0];
    }

    public static void cancel() {
        // The isDisposed check makes repeated calls harmless and logs only when a timer is
        // actually stopped.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            LogUtils.w("====定时器取消======");
        }
    }

    public interface TimerCallback {
        void onTick(long count);
    }
}
