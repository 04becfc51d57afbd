/*
 * Routes failed API calls. A ResultException is sorted by error code into a re-login prompt, a
 * message-only callback, or a failure callback plus a toast, while any other throwable goes to the
 * base ResultObserver.
 */
package com.nordefen.pandaman.api;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.zenvonix.networklib.net.ApiCallback;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.LoadingCallback;
import com.zenvonix.networklib.net.ResultObserver;
import com.zenvonix.networklib.net.http.ResultException;
import com.zenvonix.wt.projectbaselib.dialog.TipDialog;
import com.nordefen.pandaman.session.LoginStore;
import com.nordefen.pandaman.util.AppNavigator;

import kotlin.Unit;

public class ErrorHandlingObserver<T> extends ResultObserver {
    /**
     * The same callback given to the superclass, kept here so onError can test which extra
     * interfaces it implements.
     */
    private ApiCallback<T> callback2;
    public ErrorHandlingObserver(ApiCallback callback) {
        super(callback);
        callback2 = callback;
    }
    @Override
    public void onError(Throwable e) {
        if (e instanceof ResultException) {
            ResultException exception = (ResultException) e;
            // Runs before the code switch, so the loading indicator is hidden for every server
            // error code, 501 and 9999 included.
            if (callback2 instanceof LoadingCallback) {
                ((LoadingCallback) callback2).hideLoading();
            }
            switch (exception.getErrCode()) {
                // login expired: clear the stored login and ask the user to log in again
                case 501:
                    {Context context = ActivityUtils.getTopActivity();
                        LoginStore.getInstance().clear();
                    new TipDialog(context, "登录状态失效,请重新登录", new kotlin.jvm.functions.Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            AppNavigator.INSTANCE.openLogin(context, true);
                            return null;
                        }
                    }).show();}
                    break;
                case 9999:
                    // For 9999 only a ResultCallback is told, with the server's message; any other
                    // callback gets nothing and sees no toast.
                    if (callback2 instanceof ResultCallback) {
                        ((ResultCallback) callback2).onError(exception.getMsg());
                    }
                    break;
                default:
                    if(callback2 instanceof ErrorCallback){
                        ((ErrorCallback)callback2).onFailure(exception);
                    }
                    // A toast appears only if the callback is a LoadingCallback; other callbacks
                    // get at most onFailure.
                    if (callback2 instanceof LoadingCallback) {
                        ToastUtils.showShort(exception.getMsg());
                    }
                    break;
            }
        } else {
            super.onError(e);
        }
    }
}
