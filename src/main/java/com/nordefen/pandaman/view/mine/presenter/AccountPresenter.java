/*
 * Login presenter: each method forwards its input to one PandamanApi request and maps the three
 * callback outcomes onto the view held in mView. Success hands the response to a view method,
 * while a ResultException or an error string ends in showError, except for the code request, which
 * only hides loading. Each call dereferences mView for bindToLife(), so the view must be attached
 * before any method runs.
 */
package com.nordefen.pandaman.view.mine.presenter;

import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.base.MyBasePresenter;
import com.nordefen.pandaman.bean.LoginRepBean;
import com.nordefen.pandaman.view.mine.contract.LoginContract;

public class AccountPresenter extends MyBasePresenter<LoginContract.View2> implements LoginContract.Presenter {

    /**
     * The String payload of the result is never read; success alone drives onSendCodeSuccess.
     */
    @Override
    public void getSmsCode(String username, String extra) {
        // Success starts the countdown; failures just end the loading state
        PandamanApi.getInstance().requestSmsCode(username, mView.bindToLife(), new ErrorCallback<String>() {
            @Override
            public void onSuccess(BaseResult<String> result) {
                mView.onSendCodeSuccess();
            }

            @Override
            public void onFailure(ResultException e) {
                mView.hideLoading();
            }

            @Override
            public void showError(String errorMsg) {
                mView.hideLoading();
            }
        });
    }

    /**
     * On success the LoginRepBean inside the result goes straight to onLoginSuccess, and onFailure
     * shows the exception's own message.
     */
    @Override
    public void loginByCode(String username, String pass,String invitation) {
        PandamanApi.getInstance().loginWithSmsCode(username, pass,mView.bindToLife(), new ErrorCallback<LoginRepBean>() {
            @Override
            public void onSuccess(BaseResult<LoginRepBean> result) {
                mView.onLoginSuccess(result.getData());

            }

            @Override
            public void onFailure(ResultException e) {
                mView.showError(e.getMsg());
            }

            @Override
            public void showError(String errorMsg) {
                mView.showError(errorMsg);
            }
        });
    }

    /**
     * Calls loginWithPassword with mobile and code, then reports through onLoginSuccess, the same
     * view callback that loginByCode uses.
     */
    @Override
    public void register(String mobile,String code ,String sms_code){

        PandamanApi.getInstance().loginWithPassword(mobile, code, mView.bindToLife(), new ErrorCallback<LoginRepBean>() {
            @Override
            public void onFailure(ResultException e) {
                mView.showError(e.getMsg());
            }

            @Override
            public void showError(String errorMsg) {
                mView.showError(errorMsg);
            }

            @Override
            public void onSuccess(BaseResult<LoginRepBean> result) {
                mView.onLoginSuccess(result.getData());
            }
        });
    }

    /**
     * Calls fetchLogin for mobile and, unlike both login methods, hands the returned LoginRepBean
     * to onRegisterSuccess.
     */
    @Override
    public void sendCode(String mobile) {
        PandamanApi.getInstance().fetchLogin(mobile, mView.bindToLife(), new ErrorCallback<LoginRepBean>() {
            @Override
            public void onFailure(ResultException e) {
                mView.showError(e.getMsg());
            }

            @Override
            public void showError(String errorMsg) {
                mView.showError(errorMsg);
            }

            @Override
            public void onSuccess(BaseResult<LoginRepBean> result) {
                mView.onRegisterSuccess(result.getData());
            }
        });

    }
}
