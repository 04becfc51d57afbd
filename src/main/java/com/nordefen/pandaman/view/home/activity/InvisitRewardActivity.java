/*
 * Shows a header with the user's invitation summary above a paged list of reward records, both
 * requested through the presenter. initListViews builds the adapter over dataList and asks for the
 * summary, which arrives in showInviteMineInfo. fetchPage forwards a page index to
 * requestRewardList, and the page comes back through showRewardList into the base class. Empty and
 * error taps reload from the first page. Two buttons open the invite-code and withdrawal screens.
 */
package com.nordefen.pandaman.view.home.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvonix.commonlib.base.BaseListActivity;
import com.zenvonix.commonlib.util.StatusBarUtils;
import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.InvisitRewardAdapter;
import com.nordefen.pandaman.bean.InvisitRewardListBean;
import com.nordefen.pandaman.bean.response.RespIvisiteMineInfo;
import com.nordefen.pandaman.util.AppNavigator;
import com.nordefen.pandaman.util.GlideUtil;
import com.nordefen.pandaman.view.home.contract.InviteRewardContract;
import com.nordefen.pandaman.view.home.presenter.InvisitPresenter;

import java.util.ArrayList;

public class InvisitRewardActivity extends BaseListActivity implements InviteRewardContract.View2 {

    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.img_identity)
    ImageView mImgIdentity;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_num1)
    TextView mTvNum1;
    @BindView(R.id.tv_num2)
    TextView mTvNum2;
    @BindView(R.id.tv_num3)
    TextView mTvNum3;
    @BindView(R.id.tv_num4)
    TextView mTvNum4;
    @BindView(R.id.refresh_content)
    SuperSwipeRefreshLayout mRefreshContent;
    @BindView(R.id.frame_load)
    FrameLayout4Loading mFrameLoad;
    @BindView(R.id.recy_data)
    RecyclerView mRecyToday;

    /**
     * Shared with the adapter and returned by getList. It is created in initListData, which must
     * run before initListViews builds the adapter.
     */
    private ArrayList<InvisitRewardListBean> dataList;
    private InvisitRewardAdapter mAdapter;

    @Override
    public BaseContract.BasePresenter newPresenter() {
        return createInvisitRewardPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both bars are set with light mode off, in line with the white back icon and white title
        // set in initTitle.
        StatusBarUtils.setStatusBarLightMode(this, false);
        StatusBarUtils.setNavigationBarLightMode(this, false);
    }

    public InviteRewardContract.Presenter createInvisitRewardPresenter() {
        return new InvisitPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invisit_reward;
    }

    @Override
    protected void initTitle() {
        mNaviTitle.setTitleText("邀请奖励");
        mNaviTitle.setLeftImageVisible(true);
        mNaviTitle.setViewLineVisible(false);
        mNaviTitle.setLeftDrawable(R.mipmap.ic_white_back);
        // The title text is set to white to match the white back arrow.
        mNaviTitle.getMidText().setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initListViews() {
        // The summary request is separate from list paging, so it is sent once here rather than
        // with each page.
        mAdapter = new InvisitRewardAdapter(activity, R.layout.item_visite_reward_list, dataList);
        ((InviteRewardContract.Presenter) presenter).requestInviteMineInfo();
    }

    @Override
    protected void initListData() {
        dataList = new ArrayList<>();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyToday;
    }

    @Override
    public SuperSwipeRefreshLayout getRefreshLayout() {
        return mRefreshContent;
    }

    @Override
    public FrameLayout4Loading getFrameLoad() {
        return mFrameLoad;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    @Override
    public void fetchPage(int pageIndex, int pageSize) {
        ((InviteRewardContract.Presenter) presenter).requestRewardList(pageIndex);
    }

    @Override
    public ArrayList<InvisitRewardListBean> getList() {
        return dataList;
    }

    @OnClick(R.id.tv_my_code)
    public void goMyCode() {
        AppNavigator.INSTANCE.openMyInviteCode(activity);
    }

    @OnClick(R.id.tv_cash)
    public void cashOnClick() {
        AppNavigator.INSTANCE.openCashWithdraw(activity);
    }

    @Override
    public void showInviteMineInfo(RespIvisiteMineInfo info) {
        mTvNum1.setText(info.getInvitationNum());
        mTvNum3.setText(info.getMemberNum());
        // Appends a "U" suffix to the total. For example, a total of 12.5 is shown as "12.5U".
        mTvNum4.setText(info.getTotalInvitationUSDT() + "U");
        mTvName.setText(info.getNickName());
        GlideUtil.loadImage(activity, mImgIdentity, info.getGradeImg(), false, 0, 0, 0);
        mTvLevel.setText(info.getMemeberType());
    }

    @Override
    public void showRewardList(ArrayList<InvisitRewardListBean> data, int mState) {
        // Passes the page and the presenter's state value unchanged to onTotalDataLoaded.
        onTotalDataLoaded(data, mState);
    }

    @Override
    public void onEmptyClick() {
        super.onEmptyClick();
        // After the base handling, reloads the list starting from the first page.
        refreshFirstPage();
    }

    @Override
    public void onErrorClick() {
        super.onErrorClick();
        // Same recovery as an empty tap: the base handling runs first, then the first page is
        // requested again.
        refreshFirstPage();
    }

    @Override
    public void onRetry() {

    }
}
