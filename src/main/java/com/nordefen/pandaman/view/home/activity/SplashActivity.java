/*
 * Splash screen that has no presenter and does no loading: initViews at once starts MainActivity
 * and finishes itself. Tapping the splash image does nothing, and onDestroy cancels countDownTimer
 * only if one has been set.
 */
package com.nordefen.pandaman.view.home.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import butterknife.OnClick;

import com.zenvonix.commonlib.base.BaseActivity;
import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.view.MainActivity;

/**
 * 描述: 启动页
 */
public class SplashActivity extends BaseActivity {

    private CountDownTimer countDownTimer;

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        // A null presenter means the base class gets no network contract for this screen.
        return null;
    }

    @Override
    public void onRetry() {
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected void initViews() {
        // Leaves for the main screen during view setup, so the splash layout is shown only
        // briefly.
        navigateToMain();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @OnClick(R.id.img_splash)
    public void splashOnClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Finishing after the start takes the splash off the back stack, so Back from MainActivity
     * does not return here.
     */
    private void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }
}
