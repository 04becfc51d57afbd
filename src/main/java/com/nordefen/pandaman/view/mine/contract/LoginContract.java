package com.nordefen.pandaman.view.mine.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.LoginRepBean;

public interface LoginContract {
    interface View2 extends BaseContract.BaseView {
        /**
         * A separate hide call, in addition to those inherited from BaseView.
         */
        void hideLoading2();

        void showError(String message);

        /**
         * Login and register both report success with a LoginRepBean.
         */
        void onLoginSuccess(LoginRepBean authUser);

        void onRegisterSuccess(LoginRepBean authUser);
    }


    interface Presenter extends BaseContract.BasePresenter<View2> {
        //发送验证码
        void sendCode(String phone);

        //登陆
        void login(String phone, String password);

        //验证码登陆
        void loginByCode(String phone, String password, String code);

        //注册
        void register(String phone, String password, String code);
    }
}
