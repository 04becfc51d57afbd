/*
 * Login screen with two modes chosen by the intent's "type" extra. In mode 0 the second field
 * takes a six-digit SMS code and the side button requests one. In any other mode it takes a
 * password of up to 20 characters and the side button opens the forgot-password screen. The login
 * button checks the phone, then calls loginByCode in mode 0 or register otherwise, with a loader
 * shown until a callback hides it. Success stores login data in LoginStore, closes this screen and
 * opens the main one. A sent code starts the countdown timer, which onDestroy cancels.
 */
package com.nordefen.pandaman.view.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvonix.commonlib.base.BaseActivity;
import com.zenvonix.commonlib.util.ValidateUtils;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.base.BaseContract;
import com.zenvonix.wt.projectbaselib.util.DateUtils;
import com.zenvonix.wt.projectbaselib.util.update.UpdateUtil;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.constant.RefreshConfig;
import com.nordefen.pandaman.session.LoginStore;
import com.nordefen.pandaman.bean.LoginRepBean;
import com.nordefen.pandaman.util.AppNavigator;
import com.nordefen.pandaman.util.LocalDataUtil;
import com.nordefen.pandaman.util.CommonUtils;
import com.nordefen.pandaman.view.mine.contract.LoginContract;
import com.nordefen.pandaman.view.mine.presenter.AccountPresenter;

/**
 * About: 登陆界面
 */
public class LoginActivity extends BaseActivity implements LoginContract.View2 {

    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_pwd)
    EditText mEditPwd;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.edit_code)
    EditText mEditCode;
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    @BindView(R.id.imgPic)
    ImageView imgPic;
    @BindView(R.id.llCheckCode)
    LinearLayout llCheckCode;
    /**
     * Starts at 0, but onCreate replaces it with the intent value, and a missing extra gives 1,
     * the password mode.
     */
    int type = 0;
    private CountDownTimer countDownTimer;
    private long lastTime = 0L;

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return createAccountPresenter();
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before resetViews, which picks labels, hints and input rules from it.
        type = getIntent().getIntExtra("type", 1);
        resetViews();
        UpdateUtil.Companion.setUpdateInfoUrl(RefreshConfig.updateInfoUrl)
                .updateDiy(false);
        // Bound to mTvGetCode; the countdown only starts in onSendCodeSuccess after a code was
        // sent.
        countDownTimer = DateUtils.instance.createCountDownTimer(mTvGetCode, this.getResources());
        mTvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (type == 0) {
                    // The phone passes only if ValidateUtils does not flag it and it has at least
                    // 11 characters. For example, a 10-digit entry shows the toast and sends no
                    // request.
                    if (!ValidateUtils.isInvalidPhone(CommonUtils.getEditTextValue(mEditPhone)) && CommonUtils.getEditTextValue(mEditPhone).length() >= 11) {
                        showLoading();
                        ((LoginContract.Presenter) presenter).getSmsCode(mEditPhone.getText().toString(), "");
                    } else
                        ToastUtils.showShort("请输入正确手机号");

                } else {

                    AppNavigator.instance.navigateToForgetPwd(activity);
                }


            }
        });
    }

    /**
     * Empties all three inputs, hides the captcha row and reconfigures the second field. In mode 0
     * it accepts numbers only and caps input at 6 characters, so a seventh digit is rejected. In
     * any other mode it masks text and caps it at 20 characters.
     */
    public void resetViews() {
        mEditPhone.setText("");
        mEditPwd.setText("");
        mEditCode.setText("");
        if (type == 0) {
            llCheckCode.setVisibility(View.GONE);
            tv_yzm.setText("验证码");
            mTvGetCode.setText("获取验证码");
            mEditPwd.setHint("请输入验证码");
            InputFilter[] filters = {new InputFilter.LengthFilter(6)};
            mEditPwd.setFilters(filters);
            mEditPwd.setInputType(InputType.TYPE_CLASS_NUMBER);

        } else {
            llCheckCode.setVisibility(View.GONE);
            mEditPwd.setHint("请输入密码");
            InputFilter[] filters = {new InputFilter.LengthFilter(20)};
            mEditPwd.setFilters(filters);
            mEditPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            tv_yzm.setText("密码");
            mTvGetCode.setText("忘记密码?");
        }


    }

    protected LoginContract.Presenter createAccountPresenter() {
        return new AccountPresenter();
    }

    @Override
    protected void initToolbar() {
        mNaviTitle.setTitleText(CommonUtils.getAppName(activity));
        mNaviTitle.setLeftImageVisible(true);
    }

    @Override
    protected void initListeners() {

        // Prefills the phone number that onLoginSuccess last saved, with the cursor placed after
        // its last character.
        if (!TextUtils.isEmpty(LocalDataUtil.getInstance().getLoginTel())) {
            mEditPhone.setText(LocalDataUtil.getInstance().getLoginTel());
            mEditPhone.setSelection(LocalDataUtil.getInstance().getLoginTel().length());
        }

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @OnClick(R.id.imgPic)
    public void imgPic(View view) {
        ToastUtils.showShort("打开");

    }

    @OnClick(R.id.tv_login)
    public void loginOnClick(View view) {
        String pwd = mEditPwd.getText().toString();
        String phone = CommonUtils.getEditTextValue(mEditPhone);
        CommonUtils.getEditTextValue(mEditCode);
        // Same phone rule as the code button. An empty second field then returns early with a
        // mode-specific toast, before any loader or request.
        if (!ValidateUtils.isInvalidPhone(CommonUtils.getEditTextValue(mEditPhone))
                && CommonUtils.getEditTextValue(mEditPhone).length() >= 11) {
            // 判断密码是否合理
            if (TextUtils.isEmpty(pwd)) {
                if (type == 0)
                    ToastUtils.showShort("请输入验证码");
                else
                    ToastUtils.showShort("请输入密码");

                return;
            }

            showLoading();
            // The mode decides which presenter call runs; both pass an empty third argument.
            if (type == 0)
                ((LoginContract.Presenter) presenter).loginByCode(phone, pwd, "");
            else
                ((LoginContract.Presenter) presenter).register(phone, pwd, "");


        } else
            ToastUtils.showShort("请输入正确手机号");
    }

    @Override
    public void onLoginSuccess(LoginRepBean bean) {
        hideLoading();
        ToastUtils.showShort("登录成功");
        // Saves the phone so initListeners can prefill it next time. The invitation code is read
        // from the response's user info, so that info must be present.
        LocalDataUtil.getInstance().setLoginTel(CommonUtils.getEditTextValue(mEditPhone));
        LoginStore.getInstance().setLoginInfo(bean);
        LoginStore.getInstance().setInvisiteCode(bean.getUserInfo().getInvitationCode());
        finish();
        AppNavigator.instance.navigateToMain(activity);

    }

    @Override
    public void showError(String errorMsg) {
        hideLoading();
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void onRegisterSuccess(LoginRepBean bean) {
        hideLoading();
        // Unlike onLoginSuccess, this path saves no phone and no invitation code, and shows no
        // toast.
        LoginStore.getInstance().setLoginInfo(bean);
        finish();
        AppNavigator.instance.navigateToMain(activity);
    }

    @Override
    public void onSendCodeSuccess() {
        hideLoading();
        ToastUtils.showShort("发送短信成功");
        // The button stays disabled while the countdown runs, so another code cannot be requested
        // during that time.
        mTvGetCode.setEnabled(false);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if onCreate never reached its assignment, so it is only cancelled when
        // it exists.
        if (countDownTimer != null)
            countDownTimer.cancel();

    }

    @Override
    public void showFaild(String msg) {
        super.showFaild(msg);
        hideLoading();
    }
}
