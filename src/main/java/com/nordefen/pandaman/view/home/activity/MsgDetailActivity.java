/*
 * Shows a single message fetched directly from the API by id, without a presenter. initListeners
 * reads the "id" extra into msgId, and initViews sends the request with it, so initListeners must
 * run first or the request goes out with an empty id. On success it fills the title, date and
 * content and posts event code 8. Failures and errors show a toast.
 */
package com.nordefen.pandaman.view.home.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvonix.commonlib.base.BaseActivity;
import com.zenvonix.commonlib.base.EventBusHelper;
import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.base.BaseContract;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.MsgListBean;

public class MsgDetailActivity extends BaseActivity {
    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * Starts empty until initListeners reads the extra. getStringExtra returns null if the extra
     * is absent.
     */
    private String msgId = "";

    @Override
    protected void initToolbar() {
        mNaviTitle.setTitleText("详情");
        mNaviTitle.setLeftImageVisible(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        // No presenter: initViews calls PandamanApi itself.
        return null;
    }

    @Override
    protected void initViews() {
        showLoading();
        PandamanApi.getInstance().getMessageDetail(msgId, bindToLife(), new ErrorCallback<MsgListBean>() {
            @Override
            public void onSuccess(BaseResult<MsgListBean> result) {
                // Every callback hides the loading view first, so the loader is dismissed on
                // success, failure and error alike.
                hideLoading();
                // result.getData is used without a null check. A success without data would fail
                // on the next line.
                MsgListBean bean = result.getData();
                mTvTitle.setText(bean.getTitle());
                mTvDate.setText(bean.getAddTime());
                mTvContent.setText(bean.getContent());
                // Posted only after the fields are filled, and only on success.
                EventBusHelper.postEvent(new EventMessage<>(8));
            }

            @Override
            public void onFailure(ResultException e) {
                hideLoading();
                ToastUtils.showShort(e.getMsg());
            }

            @Override
            public void showError(String errorMsg) {
                hideLoading();
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    @Override
    protected void initListeners() {
        msgId = getIntent().getStringExtra("id");
    }

    @Override
    public void onRetry() {

    }
}
