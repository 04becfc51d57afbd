/*
 * Screen for adding supplementary text to a ranking entry. The ranking id and a type code come
 * from the launching intent. The commit button sends the trimmed text through the trade-status
 * presenter. The presenter's callbacks then either close the screen on success or show the error
 * message.
 */
package com.nordefen.pandaman.view.quotation.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvonix.commonlib.base.BaseActivity;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.view.quotation.contract.TradeStatusContract;
import com.nordefen.pandaman.view.quotation.presenter.ReplyPresenter;

public class SupplyRankActivity extends BaseActivity implements TradeStatusContract.TradeStatusView {


    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;
    @BindView(R.id.edit_content)
    EditText mEditContent;
    @BindView(R.id.tv_commit)
    TextView mTvCommont;
    private String rankId;
    /**
     * The starting value 1 is overwritten in initListeners, which falls back to 0 when the intent
     * has no "type" extra.
     */
    private int mType =1;


    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return createTradeStatusPresenter();
    }

    protected TradeStatusContract.TradeStatusPresenter createTradeStatusPresenter() {
        return new ReplyPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_supply_rank;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initToolbar() {
        mNaviTitle.setTitleText("补充榜单");
        mNaviTitle.setLeftImageVisible(true);

    }

    @Override
    protected void initListeners() {
        // rankId stays null when the "rankid" extra is missing and is passed to the presenter as
        // it is.
        rankId = getIntent().getStringExtra("rankid");
        mType = getIntent().getIntExtra("type",0);
    }

    @Override
    public void onRetry() {

    }

    @OnClick(R.id.tv_commit)
    public void commitOnClick(View view){
        // Whitespace-only input counts as empty: for example "  " trims to "" and shows the prompt
        // toast instead of sending a request.
        if (!TextUtils.isEmpty(mEditContent.getText().toString().trim())) {
            // The loader shown here is hidden by showTradeStatusSuccess or netError; the cast
            // relies on presenter being a TradeStatusPresenter, and mType is sent as a decimal
            // string, so 1 becomes "1".
            showLoading();
            ((TradeStatusContract.TradeStatusPresenter) presenter).submitTradeStatus(String.valueOf(mType ),rankId,mEditContent.getText().toString().trim());
        } else {
            ToastUtils.showShort("请输入补充内容");
        }
    }

    @Override
    public void showTradeStatusSuccess() {
        hideLoading();
        ToastUtils.showShort("已提交");
        // The screen closes only on this success path; netError hides the loader and shows the
        // message without calling finish.
        finish();
    }
    @Override
    public void netError(String msg) {
        super.netError(msg);
        hideLoading();
        ToastUtils.showShort(msg);
    }
}
