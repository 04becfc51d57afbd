/*
 * Shows the trade-forecast ranking as a list that is loaded through a TradeForecastPresenter,
 * reloaded by a periodic timer and also reloaded by an event-bus message. initData reads the
 * isMore argument and creates the backing list. initViews then uses that flag to choose a compact
 * preview mode or a full scrollable mode, builds the adapter over the same list and starts the
 * timer. Every load goes through requestPage, and its result returns through showTradeForecast and
 * setDataList; in preview mode only the first ten rows are kept. onDestroy disposes the timer.
 */
package com.nordefen.pandaman.view.quotation.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvonix.commonlib.base.BaseListFragment;
import com.zenvonix.commonlib.base.EventBusHelper;
import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.commonlib.util.RuntimeTypeMarker;
import com.zenvonix.commonlib.weight.FrameLayout4Loading;
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout;
import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.RankingType2Adapter;
import com.nordefen.pandaman.bean.TradeForecasBean;
import com.nordefen.pandaman.util.TimerUtil;
import com.nordefen.pandaman.view.quotation.contract.TradeForecastContract;
import com.nordefen.pandaman.view.quotation.presenter.TradeForecastPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 交易预测 涨跌榜
 */
@RuntimeTypeMarker
public class RankingType2Fragment extends BaseListFragment implements TradeForecastContract.TradeForecastView {

    @BindView(R.id.recy_data) RecyclerView mRecyOrders;
    @BindView(R.id.refresh_content) SuperSwipeRefreshLayout mRefreshContent;
    @BindView(R.id.frame_load) FrameLayout4Loading mFrameLoad;
    @BindView(R.id.tv_title1) TextView mTvTitle1;
    @BindView(R.id.tv_title2) TextView mTvTitle2;
    @BindView(R.id.tv_title3) TextView mTvTitle3;
    @BindView(R.id.tv_title4) TextView mTvTitle4;
    /**
     * Shown only in preview mode; a click reaches moreOnClick, which posts an event with code 2.
     */
    @BindView(R.id.tv_more) TextView mTvMore;
    /** This page's own reload timer, which a timer started by another page does not replace. */
    private Disposable reloadTimer;

    /**
     * Set from the isMore argument in initData. True selects the compact preview: refresh mode
     * NONE_REFRESH, nested scrolling off, the more link visible and at most ten rows.
     */
    private boolean showMore = false;

    private RankingType2Adapter adapter;
    /**
     * Created in initData. The same list object is passed to the adapter and returned by getList.
     */
    private ArrayList<TradeForecasBean> tradeList;

    @Override
    public BaseContract.BasePresenter createPresenter2() {
        return newPresenter();
    }

    public TradeForecastContract.TradeForecastPresenter newPresenter() {
        return new TradeForecastPresenter();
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
    protected int getLayoutId() {
        return R.layout.fragment_ranking_type;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    protected void initViews() {
        // Relies on initData having already read showMore; if it has not, the flag is still false
        // and the page sets up in full mode.
        setRefreshMode(showMore ? "NONE_REFRESH" : "ONLY_REFRESH");
        mRecyOrders.setNestedScrollingEnabled(!showMore);
        mTvMore.setVisibility(showMore ? View.VISIBLE : View.GONE);

        // tradeList must already exist from initData, or the adapter is given null.
        adapter = new RankingType2Adapter(mContext, R.layout.item_ranking, tradeList);

        // Only three column headers are filled; setTitles hides the fourth.
        setTitles("币种", "最新价(USDT)", "上涨幅度");

        // reload the data every minute
        reloadTimer = TimerUtil.startPeriodicTimer(60 * 1000, new TimerUtil.TimerCallback() {
            @Override
            public void onTick(long elapsedSeconds) {
                // Each tick reloads the whole forecast; requestPage ignores both page arguments.
                requestPage(1,10);
            }
        });
    }

    @Override
    protected void initData() {
        // The fragment must have an arguments bundle, or getArguments returns null and this call
        // throws. A missing isMore key reads as false.
        showMore = getArguments().getBoolean("isMore");
        tradeList = new ArrayList<>();
    }

    /**
     * curPage and PS are ignored because the presenter loads the full forecast in one request. The
     * result arrives in showTradeForecast.
     */
    @Override
    public void requestPage(int curPage, int PS) {
        ((TradeForecastContract.TradeForecastPresenter) presenter).loadTradeForecast();
    }

    @Override
    public ArrayList<TradeForecasBean> getList() {
        return tradeList;
    }

    /**
     * Copies the incoming rows into a fresh list before passing it to setDataList. In preview mode
     * at most the first ten are kept: 15 rows give rows 0 to 9, and 7 rows give all 7. Full mode
     * keeps every row.
     */
    @Override
    public void showTradeForecast(ArrayList<TradeForecasBean> data) {
        ArrayList<TradeForecasBean> list = new ArrayList<>();
        if (showMore) {
            if (data.size() <= 10) {
                list.addAll(data);
            } else {
                for (int i = 0; i < 10; i++) {
                    list.add(data.get(i));
                }
            }
        } else {
            list.addAll(data);
        }
        setDataList(list);
    }

    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        // Code 6 triggers a first-page reload only in preview mode; every code still goes to the
        // base handler above first.
        if (event.getCode() == 6 && showMore) {
            refreshFirstPage();
        }
    }

    @OnClick(R.id.tv_more)
    public void moreOnClick(View view) {
        EventBusHelper.postEvent(new EventMessage<>(2));
    }

    /**
     * Fills the first three header columns and hides the fourth, so the header matches a
     * three-column row.
     */
    private void setTitles(String title1, String title2, String title3) {
        mTvTitle1.setText(title1);
        mTvTitle2.setText(title2);
        mTvTitle3.setText(title3);
        mTvTitle4.setVisibility(View.GONE);
    }

    /**
     * Disposes the reload timer so its ticks stop calling requestPage after destruction. The null
     * check covers a destroy that happens before initViews has started the timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (reloadTimer != null) reloadTimer.dispose();
    }
}
