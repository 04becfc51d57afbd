/*
 * Runs a search screen that shows a saved keyword history as tappable chips above a list of
 * hot-search items fetched through the presenter. initListData creates searchResults and loads the
 * history into mList, and initListViews then builds the adapter over searchResults and draws the
 * chips, so initListData has to run first. A typed search, a history chip and event 7 all end in
 * performSearch. performSearch opens the search screen, adds a new keyword to the front of mList,
 * saves the list and redraws the chips. Event 4 and the clear dialog change the same mList and
 * then call renderHistory.
 */
package com.nordefen.pandaman.view.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvonix.commonlib.base.BaseListActivity;
import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.commonlib.util.RuntimeTypeMarker;
import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.zenvonix.commonlib.weight.CommonTipHolder;
import com.zenvonix.networklib.base.BaseContract;
import com.google.android.flexbox.FlexboxLayout;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.HotSearchAdapter;
import com.nordefen.pandaman.bean.HotSearchBean;
import com.nordefen.pandaman.util.AppNavigator;
import com.nordefen.pandaman.util.LocalDataUtil;
import com.nordefen.pandaman.view.home.contract.HotSearchContract;
import com.nordefen.pandaman.view.home.presenter.HotSearchPresenter;

import java.util.ArrayList;

@RuntimeTypeMarker
public class HotSearchActivity extends BaseListActivity implements HotSearchContract.View2 {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.line_hostrory)
    LinearLayout mLineHistrory;
    @BindView(R.id.llContent)
    FlexboxLayout mFLContent;
    @BindView(R.id.img_clear)
    ImageView mImgClear;
    @BindView(R.id.refresh_content)
    SuperSwipeRefreshLayout mRefreshContent;
    @BindView(R.id.frame_load)
    FrameLayout4Loading mFrameLoad;
    @BindView(R.id.recy_data)
    RecyclerView mRecyToday;

    private HotSearchAdapter mAdapter;
    /**
     * Shared list: the adapter holds this reference and getList returns it to the base class. It
     * stays null until initListData assigns it.
     */
    private ArrayList<HotSearchBean> searchResults;
    /**
     * Saved keywords, newest first. After every change it is written back through LocalDataUtil,
     * so the stored copy matches the chips that renderHistory draws.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Built on the first tap of the clear icon. Later taps only show the same dialog again.
     */
    private CommonTipHolder mClearDialog = null;

    @Override
    public BaseContract.BasePresenter newPresenter() {
        return createHotSearchPresenter();
    }

    public HotSearchContract.Presenter createHotSearchPresenter() {
        return new HotSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_search;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListViews() {

        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter keeps whatever searchResults holds at this moment, so initListData must
        // already have created the list.
        mAdapter = new HotSearchAdapter(activity, R.layout.item_hot_search, searchResults);
        renderHistory();
        // fetchPage below ignores its page arguments and always requests the whole hot-search
        // list.
        setRefreshMode("NONE_REFRESH");
        mLineHistrory.setVisibility(mList == null || mList.size() == 0 ? View.GONE : View.VISIBLE);
        // Stops the RecyclerView from dispatching nested scroll events to a scrolling parent.
        mRecyToday.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListData() {
        searchResults = new ArrayList<>();
        // Appends rather than replaces. mList must be empty at this point, or the saved entries
        // would appear twice.
        mList.addAll(LocalDataUtil.getInstance().getHotSearchList());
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

    /**
     * pageIndex and pageSize are unused. The result comes back through showHotSearch.
     */
    @Override
    public void fetchPage(int pageIndex, int pageSize) {
        ((HotSearchContract.Presenter) presenter).requestHotSearch();
    }

    @Override
    public ArrayList<HotSearchBean> getList() {
        return searchResults;
    }

    @OnClick(R.id.tv_search)
    public void searchOnClick(View view) {
        performSearch();
    }

    @OnClick(R.id.img_clear)
    public void clearOnClick(View view) {
        if (null == mClearDialog) {
            mClearDialog = new CommonTipHolder(activity)
                    .setTip("是否清空搜索记录？")
                    .setCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mClearDialog.hide();
                        }
                    })
                    .setCenterClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mClearDialog.hide();
                            // Clears the in-memory list and saves the empty list, so a later
                            // reload also finds no history. renderHistory then hides the section.
                            mList.clear();
                            LocalDataUtil.getInstance().setHotSearchList(mList);
                            renderHistory();
                        }
                    })
                    .build();
            mClearDialog.show(mImgClear);
        } else {
            mClearDialog.show(mImgClear);
        }
    }

    @Override
    public void showHotSearch(ArrayList<HotSearchBean> data) {
        // Called with the presenter's result and handed straight to the base class's onDataLoaded.
        onDataLoaded(data);
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        // Runs the base handling first. Codes other than 4 and 7 get no extra handling here.
        super.onEventBusCome(eventMessage);
        // 4: reload the saved history, 7: search for the keyword carried by the event
        switch (eventMessage.getCode()) {
            case 4:
                mList.clear();
                mList.addAll(LocalDataUtil.getInstance().getHotSearchList());
                renderHistory();
                break;
            case 7:
                // Writes the event data into the box because performSearch reads the keyword only
                // from the EditText. getData must not be null here.
                mEditSearch.setText(eventMessage.getData().toString());
                performSearch();
                break;
        }
    }

    private void performSearch() {
        // After trimming, an empty or whitespace-only keyword does nothing, not even navigation.
        String keyword = mEditSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            AppNavigator.INSTANCE.openSearch(activity, keyword);
            // The search screen is already opened at this point. A keyword that is already in the
            // history returns early, so it keeps its current position instead of moving to the
            // front.
            boolean has = false;
            for (String s : mList) {
                if (s.equals(keyword)) {
                    has = true;
                }
            }
            if (has) {
                return;
            }
            // Caps the history at nine entries. With nine entries, adding one makes ten, the check
            // passes and the last entry is dropped, leaving nine. With eight entries, adding one
            // makes nine and nothing is removed.
            mList.add(0, keyword);
            // drop the oldest entry once the history grows too long
            if (mList.size() >= 10) {
                mList.remove(mList.size() - 1);
            }
            LocalDataUtil.getInstance().setHotSearchList(mList);
            renderHistory();
        }
    }

    private void renderHistory() {
        // Removes the old chips first, so repeated calls do not stack duplicate chips.
        mFLContent.removeAllViews();
        for (String history : mList) {
            // Inflates with a null parent, so the layout_ attributes of the item's root are not
            // applied. addView gives the chip the FlexboxLayout's default layout params.
            View root = LayoutInflater.from(activity).inflate(R.layout.item_hot_search_hostrory, null, false);
            TextView tvLabel = root.findViewById(R.id.tvLabel);
            tvLabel.setText(history);
            tvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped word is already in mList, so performSearch only navigates and
                    // leaves the order unchanged.
                    mEditSearch.setText(history);
                    try {
                        // Moves the cursor to the end of the word. Any exception is only printed,
                        // and the search still runs.
                        mEditSearch.setSelection(history.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    performSearch();
                }
            });
            mFLContent.addView(root);
        }
        // Hides the whole history block when no keywords remain, for example after a clear.
        mLineHistrory.setVisibility(mList == null || mList.size() == 0 ? View.GONE : View.VISIBLE);
    }
}
