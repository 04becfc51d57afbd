/*
 * Bridges an RxJava Observer to the callback interfaces. Each emitted item is cast to BaseResult
 * and routed by its success flag. Each stream error is mapped to a display message or a
 * ResultException. What a callback receives depends on the interfaces it implements: an
 * ErrorCallback gets showError or onFailure, a LoadingCallback gets hideLoading plus a toast, and
 * a callback that is neither gets nothing on failure. onSubscribe and onComplete are empty, so the
 * Disposable is not kept.
 */
package com.zenvonix.networklib.net;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.http.ResultException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public class ResultObserver<T> implements Observer {

    private ApiCallback<T> callback;

    public ResultObserver(ApiCallback<T> callback) {
        this.callback = callback;
    }


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // An item that is not a BaseResult fails this unchecked cast with ClassCastException.
        BaseResult<T> result = (BaseResult<T>) o;
        handleResult(result);
    }

    /**
     * 处理请求结果
     *
     * @param result 请求结果
     */
    public void handleResult(BaseResult<T> result) {
        if (result.isSuccess()) {
            // Success goes straight to the callback; no loading hook is called here.
            callback.onSuccess(result);
        }else {
            // An unsuccessful result reaches an ErrorCallback through onFailure. A LoadingCallback
            // hides its loading indicator and shows a toast, as in onError.
            if (callback instanceof ErrorCallback) {
                ((ErrorCallback<T>) callback).onFailure(new ResultException(result.getCode(),result.getMsg()));
            }
            if (callback instanceof LoadingCallback) {
                ((LoadingCallback<T>) callback).hideLoading();
                ToastUtils.showShort("获取数据失败");
            }
        }
    }

    @Override
    public void onError(Throwable e) {

        if (callback instanceof ErrorCallback) {
            ErrorCallback<T> errorCallback = (ErrorCallback<T>) callback;
            // Connection and timeout errors, and HTTP error statuses in the next branch, show the
            // same network message; only the logged type differs, 0 versus 1.
            if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                errorCallback.showError("网络连接错误，请检查网络设置");
                logError(e, 0);
            } else if (e instanceof HttpException) {
                errorCallback.showError("网络连接错误，请检查网络设置");
                logError(e, 1);
            } else if (e instanceof ResultException) {
                ResultException ex = (ResultException) e;
                int code = ex.getErrCode();
                logError(e, 2);
                // Example: code 5104 reaches onFailure with the fixed credential message, code 301
                // with the session-expired message, code 5202 goes to showError only, and an
                // unlisted code such as 4000 passes the original exception to onFailure.
                switch (code) {
                    case 5101:
                    case 5104:
                    case 5105:
                        errorCallback.onFailure(new ResultException(code, "用户名或密码错误"));
                        break;

                    case 5004:
                    case 5005:
                    case 301: {
                        errorCallback.onFailure(new ResultException(code, "登录过期，请重新登录"));
                        break;
                    }
                    case 5030:
                    case 5032:
                    case 5031:
                    case 5202:
                        errorCallback.showError("获取数据失败");
                        break;
                    default:
                        errorCallback.onFailure(ex);
                }

            } else if (e instanceof IllegalStateException || e instanceof JSONException) {
                // Parse-related errors and every other unmatched exception both show the generic
                // failure message; only the log text differs.
                logError(e, 3);
                errorCallback.showError("获取数据失败");
            } else {
                logError(e, 4);
                errorCallback.showError("获取数据失败");
                e.printStackTrace();
            }
        }

        // Independent of the block above, so a callback that is both kinds gets the error hook and
        // also the hide-and-toast handling.
        if (callback instanceof LoadingCallback) {
            ((LoadingCallback<T>) callback).hideLoading();
            ToastUtils.showShort("获取数据失败");
        }

    }

    /**
     * type selects the log text and must match the exception, since type 2 casts e to
     * ResultException; any exception raised while logging is swallowed so it cannot interrupt
     * error delivery.
     */
    public void logError(Throwable e, int type) {
        try {
            String message = e.getMessage();
            // StringUtils.isEmpty is true for null as well as "", so a missing message logs as
            // empty text instead of null.
            if (StringUtils.isEmpty(message)) {
                message = "";
            }
            switch (type) {
                case 0://ConnectException
                    LogUtils.w("出错ConnectException错误" + message);
                    break;

                case 1://HttpException
                    LogUtils.w("出错HttpException错误" + message);
                    break;
                case 2://返回的code错误(ResultException)
                    ResultException ex = (ResultException) e;
                    String msg = ex.getMsg() == null ? "" : ex.getMsg();
                    LogUtils.w("出错code:" + ex.getErrCode() + "message:" + msg);
                    break;
                case 3://有JSon格式化错误(IllegalStateException或Json错误)
                    LogUtils.w("出错Response:-----有json数据类型转换出错" + message);
                    break;
                case 4://其他未容得到的异常,统一提示获取数据失败
                    LogUtils.w("出错Response:-----" + message);
                    break;
                default:
                    break;
            }
        } catch (Exception e1) {
            // log lost
        }
    }

    @Override
    public void onComplete() {

    }
}
