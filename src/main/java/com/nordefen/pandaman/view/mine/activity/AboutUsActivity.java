/*
 * Shows the about page as HTML inside an embedded web view. initViews first builds the web view in
 * mFrameContent, then shows a loader and asks the presenter to load data. The presenter answers
 * through showMessage, which renders the returned text in that web view, or through netError,
 * which hides the loader and shows a toast. showMessage writes into the agentWeb instance set up
 * by initAgentWeb, so initViews must run before any presenter result arrives.
 */
package com.nordefen.pandaman.view.mine.activity;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvonix.commonlib.base.BaseActivity;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.base.BaseContract;
import com.just.agentwebX5.AgentWebX5;
import com.just.agentwebX5.DefaultWebClient;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.util.CommonUtils;
import com.nordefen.pandaman.view.mine.contract.MineContract;
import com.nordefen.pandaman.view.mine.presenter.ServicePresenter;

/**
 * About: 关于页面
 */
public class AboutUsActivity extends BaseActivity implements MineContract.View2 {

    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.frame_content)
    FrameLayout mFrameContent;

    private AgentWebX5 agentWeb;
    private AgentWebX5.PreAgentWeb agentWebReady;

    /**
     * The base class keeps this instance as its presenter, and initViews casts it back to
     * MineContract.Presenter. Any override of createServicePresenter must therefore still return
     * that type.
     */
    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return createServicePresenter();
    }

    protected MineContract.Presenter createServicePresenter() {
        return new ServicePresenter();
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void initToolbar() {
        mNaviTitle.setTitleText("关于我们");
        mNaviTitle.setLeftImageVisible(true);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {

        initAgentWeb();

        showLoading();
        ((MineContract.Presenter) presenter).loadData();
    }

    /**
     * Builds a full-size web view inside mFrameContent with a progress indicator. It asks the user
     * before opening other pages, intercepts unknown URLs and uses strict security, then keeps the
     * started instance in agentWeb for showMessage.
     */
    private void initAgentWeb() {

        agentWebReady = AgentWebX5.with(this)
                .setAgentWebParent(mFrameContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .setSecurityType(AgentWebX5.SecurityType.strict)
                .createAgentWeb()
                .ready();
        agentWeb = agentWebReady.go("");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_us;
    }


    @Override
    public void showMessage(String message) {
        hideLoading();
        // The message is wrapped in an HTML body and loaded with a null base URL. The markup is
        // rendered directly as UTF-8 text/html rather than fetched from a page address.
        agentWeb.getWebCreator().get().loadDataWithBaseURL(null, CommonUtils.wrapHtmlBody(message), "text/html", "utf-8", null);
    }

    @Override
    public void netError(String message) {
        super.netError(message);
        hideLoading();
        ToastUtils.showShort(message);
    }
}
