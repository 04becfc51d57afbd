/*
 * Shows a vertical list of LeekCircleListBean posts with an optional banner image and an add
 * button, on top of BaseListFragment. Each page request asks a LeekCirclePresenter for both the
 * banner and that page of the list. The presenter answers through showBanner or showBannerEmpty,
 * which show or hide mImgAdv, and through showLeekCircleList, which hands the list and its page
 * number to setTotalData. Clicking the banner opens its URL, the add button leads to login or a
 * logged-in page depending on LoginStore, and events 18 and 20 reload from the first page.
 */
package com.nordefen.pandaman.view.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvonix.commonlib.base.BaseListFragment;
import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.commonlib.util.RuntimeTypeMarker;
import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.LeekCircleAdapter;
import com.nordefen.pandaman.bean.BannerInfo;
import com.nordefen.pandaman.bean.LeekCircleListBean;
import com.nordefen.pandaman.session.LoginStore;
import com.nordefen.pandaman.util.AppNavigator;
import com.nordefen.pandaman.util.GlideUtil;
import com.nordefen.pandaman.view.home.contract.LeekCircleContract;
import com.nordefen.pandaman.view.home.presenter.LeekCirclePresenter;

import java.util.ArrayList;

/**
 * 类说明：小韭圈页面
 */
@RuntimeTypeMarker
public class LeekCircleFragment extends BaseListFragment implements LeekCircleContract.View2 {
    @BindView(R.id.refresh_content)
    SuperSwipeRefreshLayout mRefreshContent;
    @BindView(R.id.frame_load)
    FrameLayout4Loading mFrameLoad;
    @BindView(R.id.recy_data)
    RecyclerView mRecyOrders;
    @BindView(R.id.img_add)
    ImageView mImgAdd;
    @BindView(R.id.img_adv)
    ImageView mImgAdv;


    /**
     * Backing list shared with circleAdapter and returned by getList; it is created in initData.
     */
    private ArrayList<LeekCircleListBean> circleList;

    private LeekCircleAdapter circleAdapter;
    /**
     * Set only by showBanner and read by advOnClick; it stays null until a banner has been shown.
     */
    private BannerInfo bannerInfo;


    @Override
    public BaseContract.BasePresenter createPresenter2() {
        return newLeekCirclePresenter();
    }

    public LeekCircleContract.Presenter newLeekCirclePresenter() {
        return new LeekCirclePresenter();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyOrders;
    }

    @Override
    public SuperSwipeRefreshLayout getSwipeRefreshLayout() {
        return mRefreshContent;
    }

    @Override
    public FrameLayout4Loading getFrameLoad() {
        return mFrameLoad;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return circleAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leek_circle;
    }


    @Override
    protected void initViews() {
        /*取消滚动控件事件拦截*/
        mRecyOrders.setNestedScrollingEnabled(false);
        // The adapter gets circleList and the fragment's bindToLife() value, so circleList must
        // already exist from initData when initViews runs.
        circleAdapter = new LeekCircleAdapter(mContext,
                R.layout.item_leek_circle, circleList, bindToLife());
    }

    @Override
    protected void initData() {
        circleList = new ArrayList<>();
    }


    /**
     * The banner is requested again for every page, not only the first; pageSize is not used.
     */
    @Override
    public void requestPage(int page, int pageSize) {
        ((LeekCircleContract.Presenter) presenter).requestBanner();
        ((LeekCircleContract.Presenter) presenter).requestLeekCircleList(page);
    }

    @Override
    public ArrayList<LeekCircleListBean> getList() {
        return circleList;
    }

    @OnClick(R.id.img_adv)
    public void advOnClick(View view) {
        // A null or empty URL does nothing; the title passed to the web page is empty.
        if (!TextUtils.isEmpty(bannerInfo.getUrl())) {
            AppNavigator.navigator.openWebPage(mContext, "", bannerInfo.getUrl());
        }
    }

    @OnClick(R.id.img_add)
    public void addOnClick(View view) {
        // Users who are not logged in go to the login screen, with false as its second argument;
        // logged-in users go straight to the logged-in page.
        if (!LoginStore.getInstance().isLoggedIn()) {
            AppNavigator.navigator.openLogin(mContext, false);
        } else {
            AppNavigator.navigator.openLoggedInPage(mContext);
        }

    }

    @Override
    public void showLeekCircleList(ArrayList<LeekCircleListBean> list, int page) {
        setTotalData(list, page);
    }

    @Override
    public void showBanner(BannerInfo bannerInfo) {
        // The image is made visible before loading, undoing any earlier showBannerEmpty.
        mImgAdv.setVisibility(View.VISIBLE);
        this.bannerInfo = bannerInfo;
        GlideUtil.loadImage(mContext, mImgAdv, bannerInfo.getImg(), false, 6, 0, 0);
    }

    @Override
    public void showBannerEmpty() {
        mImgAdv.setVisibility(View.GONE);
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        // Codes 18 and 20 share one branch; other codes match no case and get only the base
        // handling above.
        switch (eventMessage.getCode()) {
            case 18:
            case 20:
                refreshFirstPage();
                break;
        }

    }
}
