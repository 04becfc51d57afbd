/*
 * Declares the login screen's two sides: a presenter that sends or fetches SMS codes, logs in by
 * code and registers, and a view told when a code was sent, when an error message arrives, and
 * when login or registration succeeded with a LoginRepBean.
 */
package com.nordefen.pandaman.view.mine.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.LoginRepBean;

public interface LoginContract {
    interface View2 extends BaseContract.BaseView {
        /**
         * The SMS code was sent.
         */
        void onSendCodeSuccess();

        void showError(String message);

        void onLoginSuccess(LoginRepBean authUser);

        void onRegisterSuccess(LoginRepBean authUser);
    }


    interface Presenter extends BaseContract.BasePresenter<View2> {
        //发送验证码
        void sendCode(String phone);

        //获取验证码
        void getSmsCode(String phone, String extra);

        //验证码登陆
        void loginByCode(String phone, String password, String code);

        //注册
        void register(String phone, String password, String code);
    }
}
