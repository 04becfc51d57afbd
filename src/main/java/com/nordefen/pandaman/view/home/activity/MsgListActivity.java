/*
 * Shows one paged list of either messages or notices, chosen by the int "type" intent extra read
 * in initListData. That value picks the title, the adapter's row layout and the category sent to
 * the presenter. The base list class calls fetchPage to load a page, the presenter answers through
 * showMsgList, and onDataLoaded fills messageList, which the adapter shares. initListViews and
 * initTitle read mType and messageList, so they only reflect the intent if initListData has
 * already run.
 */
package com.nordefen.pandaman.view.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenvonix.commonlib.base.BaseListActivity;
import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.commonlib.util.RuntimeTypeMarker;
import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.MsgListAdapter;
import com.nordefen.pandaman.bean.MsgListBean;
import com.nordefen.pandaman.view.home.contract.MsgListContract;
import com.nordefen.pandaman.view.home.presenter.MsgListPresenter;

import java.util.ArrayList;

@RuntimeTypeMarker
public class MsgListActivity extends BaseListActivity implements MsgListContract.View2 {

    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;
    @BindView(R.id.refresh_content)
    SuperSwipeRefreshLayout mRefreshContent;
    @BindView(R.id.frame_load)
    FrameLayout4Loading mFrameLoad;
    @BindView(R.id.recy_data)
    RecyclerView mRecyToday;
    /**
     * Created in initListData and passed by reference to the adapter and returned by getList, so
     * the base class and the adapter work on one list.
     */
    private ArrayList<MsgListBean> messageList;
    /**
     * 0 selects the message title and item_msg_list, and any other value selects the notice title
     * and item_notice_list.
     */
    private int mType = 0;//0消息1公告
    private MsgListAdapter adapter;

    public MsgListContract.Presenter createMsgListPresenter() {
        return new MsgListPresenter();
    }

    @Override
    public BaseContract.BasePresenter newPresenter() {
        return createMsgListPresenter();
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
        return adapter;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void initTitle() {
        mNaviTitle.setTitleText(mType == 0 ? "站内信" : "公告");
        mNaviTitle.setLeftImageVisible(true);
    }

    @Override
    protected void initListViews() {
        // Refresh only: pulling down reloads, and no load-more mode is set here.
        setRefreshMode("ONLY_REFRESH");
        adapter = new MsgListAdapter(activity, mType == 0 ? R.layout.item_msg_list : R.layout.item_notice_list, messageList);
    }

    @Override
    protected void initListData() {
        messageList = new ArrayList<>();
        // Falls back to 0 (messages) when the extra is absent.
        mType = getIntent().getIntExtra("type", 0);
    }

    /**
     * pageSize is not forwarded; the category sent is mType + 1, so type 0 asks for category 1 and
     * type 1 for category 2.
     */
    @Override
    public void fetchPage(int pageNum, int pageSize) {
        ((MsgListContract.Presenter) presenter).requestMsgList(pageNum, mType + 1);
    }

    @Override
    public ArrayList<MsgListBean> getList() {
        return messageList;
    }

    @Override
    public void showMsgList(ArrayList<MsgListBean> list) {
        // Hands the page to the base class, which merges it into messageList and updates the
        // refresh and loading views.
        onDataLoaded(list);
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        // Event code 8 discards the current pages and reloads from the first one; every event
        // still goes to the superclass first.
        if(eventMessage.getCode() == 8) {
            refreshFirstPage();
        }
    }

}
