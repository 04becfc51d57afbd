/*
 * Shows search results for a keyword passed in the launching intent, inside a base list screen
 * that gets its recycler, refresh layout, loading frame, adapter and layout manager from the
 * overridden getters. A search tap stores the trimmed keyword in a saved history capped at nine
 * entries, posts an event, hides the keyboard and reloads from the first page. Each page request
 * asks the presenter for a keyword search. Results return through showSearchResults into the base
 * class's onDataLoaded.
 */
package com.nordefen.pandaman.view.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zenvonix.commonlib.base.BaseListActivity;
import com.zenvonix.commonlib.base.EventBusHelper;
import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.HomeSearchResultAdapter;
import com.nordefen.pandaman.bean.HomeSearchResultBean;
import com.nordefen.pandaman.util.LocalDataUtil;
import com.nordefen.pandaman.view.home.contract.HomeSearchResultContract;
import com.nordefen.pandaman.view.home.presenter.HomeSearchPresenter;

import java.util.ArrayList;

public class HomeSearchResultActivity extends BaseListActivity implements HomeSearchResultContract.View2 {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.refresh_content)
    SuperSwipeRefreshLayout mRefreshContent;
    @BindView(R.id.frame_load)
    FrameLayout4Loading mFrameLoad;
    @BindView(R.id.recy_data)
    RecyclerView mRecyToday;
    private HomeSearchResultAdapter searchResultAdapter;
    private ArrayList<HomeSearchResultBean> resultList = new ArrayList<>();
    private String searchKeyword;
    /**
     * Local copy of the stored search history; initListData loads it, and it is written back
     * whenever a new keyword is added.
     */
    private ArrayList<String> mList = new ArrayList<>();

    @Override
    public BaseContract.BasePresenter newPresenter() {
        return createSearchPresenter();
    }

    public HomeSearchResultContract.Presenter createSearchPresenter() {
        return new HomeSearchPresenter();
    }

    @Override
    protected void initTitle() {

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
        return searchResultAdapter;
    }

    /**
     * Builds a new vertical manager on each call.
     */
    @Override
    public LinearLayoutManager getLayoutManager() {
        LinearLayoutManager mManager = new LinearLayoutManager(activity);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        return mManager;
    }

    @Override
    protected void initListViews() {
        searchResultAdapter = new HomeSearchResultAdapter(activity, R.layout.item_home_search_result, resultList);
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListData() {
        resultList = new ArrayList<>();
        // Taken from the intent extra "key"; it is null if the extra is absent.
        searchKeyword = getIntent().getStringExtra("key");
        mEditSearch.setText(searchKeyword);
        mList.addAll(LocalDataUtil.getInstance().getHotSearchList());
    }

    /**
     * Sends only the current keyword; pageIndex and pageSize are not forwarded.
     */
    @Override
    public void fetchPage(int pageIndex, int pageSize) {
        ((HomeSearchResultContract.Presenter) presenter).searchHomeResults(searchKeyword);
    }

    @Override
    public ArrayList<HomeSearchResultBean> getList() {
        return resultList;
    }

    @OnClick(R.id.tv_search)
    public void searchOnClick(View view) {
        //热搜列表固定为9个，超过9个自动移除
        saveSearchHistory();
        EventBusHelper.postEvent(new EventMessage<>(4));
        KeyboardUtils.hideSoftInput(activity);
        refreshFirstPage();
    }

    private void saveSearchHistory() {
        // Assigned before the empty check, so the reload after this call searches the trimmed text
        // even when nothing is saved.
        searchKeyword = mEditSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchKeyword)) {
            return;
        }
        boolean isContains = false;
        // A keyword that is already stored is neither added again nor moved to the front.
        for (String aMList : mList) {
            if (aMList.equals(searchKeyword)) {
                isContains = true;
            }
        }
        if (isContains) {
            return;
        }
        // Newest first. Starting from nine entries, the new one makes ten, so the last (oldest) is
        // removed and nine remain.
        mList.add(0, searchKeyword);
        if (mList.size() >= 10) {
            mList.remove(mList.size() - 1);
        }
        // Saves the whole list after each accepted keyword.
        LocalDataUtil.getInstance().setHotSearchList(mList);
    }

    @Override
    public void showSearchResults(ArrayList<HomeSearchResultBean> header) {
        // Hands the results to the base list's loading logic.
        onDataLoaded(header);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search_result;
    }
}
