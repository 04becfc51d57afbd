package com.nordefen.pandaman.weight;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zenvonix.commonlib.base.BaseActivity;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.base.BaseContract;
import com.just.agentwebX5.AgentWebX5;
import com.just.agentwebX5.DefaultWebClient;
import com.nordefen.pandaman.R;

public class WebViewActivity extends BaseActivity{
    private String url;

    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;

    @BindView(R.id.frame_content)
    FrameLayout mFrameContent;

    private AgentWebX5 agentWeb;
    private AgentWebX5.PreAgentWeb preAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        mNaviTitle.setTitleText(getIntent().getStringExtra("title"));
        mNaviTitle.setLeftImageVisible(true);
        mNaviTitle.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void initViews() {
        //加载Agent Web
        initAgentWeb();
    }

    @Override
    protected void initListeners() {
        url = getIntent().getStringExtra("url");

        // 没有协议头的地址补全为https
        if (url!=null && !url.equals("") && url.length()>4 && !url.substring(0,4).equals("http") && !url.startsWith("alipay")){
            url = "https://" + url;
        }
    }

    //初始化webview
    private void initAgentWeb() {
        // The web view fills mFrameContent in both directions.
        preAgentWeb = AgentWebX5.with(this)
                .setAgentWebParent(mFrameContent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件。
                .useDefaultIndicator().defaultProgressBarColor()
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .setSecurityType(AgentWebX5.SecurityType.strict)
                .createAgentWeb()
                .ready();
        // handleUrl receives the prepared web view and decides whether the address leaves the app
        // or loads here. It calls startsWith on url, so url must not be null at this point.
        if(!handleUrl(preAgentWeb,url)){
            agentWeb =  preAgentWeb.go(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // agentWeb is assigned only when an address is loaded into the web view, so both references
        // are checked before destroying.
        if(preAgentWeb!=null&&agentWeb!=null){
            agentWeb.destroy();
        }

    }

    public boolean handleUrl(AgentWebX5.PreAgentWeb webView ,String url) {
        //这一块判断滴支付功能 用于设置像h5中可跳转支付宝的链接
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                // Leaving through a VIEW intent finishes this screen. If no app can handle the
                // scheme, startActivity throws and the screen stays open with an install prompt,
                // whose positive button opens the download page in a browser.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                finish();
            } catch (Exception e) {
                //无法打开支付宝时提示安装
                new AlertDialog.Builder(this)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                            }
                        }).setNegativeButton("取消", null).show();
            }
            return true;
        }
        //这一块判断滴是能否跳转
        if (url.startsWith("http")||url.startsWith("https")) {
            // Storing the result in agentWeb is what lets onDestroy destroy the loaded page.
            agentWeb = webView.go(url);
            return true;
        }

        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return null;
    }
}
