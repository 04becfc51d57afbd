/*
 * Shows a vertical RecyclerView list of HomeInviteListBean items inside the BaseListFragment
 * framework, giving the base class its views, layout manager, adapter and backing list. The base
 * class asks for pages through requestPage, which passes the page number to a HomeInvitePresenter.
 * The presenter answers through showInviteList, which hands the list to setDataList. An event with
 * code 6 makes the list reload from its first page.
 */
package com.nordefen.pandaman.view.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenvonix.commonlib.base.BaseListFragment;
import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.commonlib.util.RuntimeTypeMarker;
import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.HomeVisiteListAdapter;
import com.nordefen.pandaman.bean.HomeInviteListBean;
import com.nordefen.pandaman.view.home.contract.HomeInviteListContract;
import com.nordefen.pandaman.view.home.presenter.HomeInvitePresenter;

import java.util.ArrayList;

@RuntimeTypeMarker
public class HomeVisiteListFragment extends BaseListFragment implements HomeInviteListContract.View2 {
    @BindView(R.id.refresh_content)
    SuperSwipeRefreshLayout mRefreshContent;
    @BindView(R.id.frame_load)
    FrameLayout4Loading mFrameLoad;
    @BindView(R.id.recy_data)
    RecyclerView mRecyOrders;


    /**
     * Backing list shared with visiteAdapter and returned by getList; it is created in initData,
     * not at declaration.
     */
    private ArrayList<HomeInviteListBean> visiteList;
    private HomeVisiteListAdapter visiteAdapter;


    @Override
    public BaseContract.BasePresenter createPresenter2() {
        // The base class keeps this object as presenter, which is why requestPage can cast that
        // field to HomeInviteListContract.Presenter.
        return newInvitePresenter();
    }

    public HomeInviteListContract.Presenter newInvitePresenter() {
        return new HomeInvitePresenter();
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
        // A new manager is built on each call and tied to the host activity rather than mContext.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return visiteAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_visite_list;
    }


    @Override
    protected void initViews() {
        /*取消滚动控件事件拦截*/
        mRecyOrders.setNestedScrollingEnabled(false);
        // Mode string handed to the base class; LeekCircleFragment sets no mode here.
        setRefreshMode("NONE_REFRESH");
        // The adapter takes visiteList as it is at this moment, so initData must already have
        // created the list when initViews runs, or the adapter holds null.
        visiteAdapter = new HomeVisiteListAdapter(mContext,
                R.layout.item_home_visite_list, visiteList);
    }

    @Override
    protected void initData() {
        visiteList = new ArrayList<>();
    }


    /**
     * Only the page number reaches the presenter; pageSize is not used.
     */
    @Override
    public void requestPage(int page, int pageSize) {
        ((HomeInviteListContract.Presenter) presenter).requestInviteList(page);
    }

    @Override
    public ArrayList<HomeInviteListBean> getList() {
        return visiteList;
    }

    @Override
    public void showInviteList(ArrayList<HomeInviteListBean> list) {
        setDataList(list);
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        // Any other event code gets only the base handling called above.
        if (eventMessage.getCode() == 6) {
            refreshFirstPage();
        }
    }
}
