/*
 * Shows network-wide figures: summary numbers, a seven-day bar chart and a ranking list. initViews
 * sets up the chart and list, shows loading and asks the presenter for data, and the presenter
 * answers through showWholeNetData or netError, both of which hide loading. The share icon asks
 * for storage permission, captures the scroll view on an IO thread, then on the main thread hides
 * loading and opens the share popup. rankList and numList come from initListeners; rankList
 * reaches the adapter only if that method has run before initViews.
 */
package com.nordefen.pandaman.view.home.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvonix.commonlib.base.BaseActivity;
import com.zenvonix.commonlib.util.PermissionUtils;
import com.zenvonix.commonlib.util.StatusBarUtils;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.base.BaseContract;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.WholeNetRankAdapter;
import com.nordefen.pandaman.bean.WholeDataNumBean;
import com.nordefen.pandaman.bean.WholeNetRankData;
import com.nordefen.pandaman.bean.response.RespWholeNetData;
import com.nordefen.pandaman.util.CommonUtils;
import com.nordefen.pandaman.view.home.contract.WholeNetDataContract;
import com.nordefen.pandaman.view.home.presenter.WholeNetPresenter;
import com.nordefen.pandaman.weight.pop.ShareImagePopup;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class WholeNetDataActivity extends BaseActivity implements WholeNetDataContract.View2 {

    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.tv_all_vips)
    TextView mTvAllVips;
    @BindView(R.id.barchart)
    BarChart mBarChart;
    @BindView(R.id.tv_words1)
    TextView mTvWords1;
    @BindView(R.id.tv_values1)
    TextView mTvValues1;
    @BindView(R.id.tv_words2)
    TextView mTvWords2;
    @BindView(R.id.tv_values2)
    TextView mTvValues2;
    @BindView(R.id.tv_words3)
    TextView mTvWords3;
    @BindView(R.id.tv_values3)
    TextView mTvValues3;
    @BindView(R.id.tv_account_price)
    TextView mTvAccountPrice;
    @BindView(R.id.tv_all_accoun)
    TextView mTvAllAcount;
    @BindView(R.id.img_head3)
    ImageView mImgHead3;
    @BindView(R.id.tv_user_name3)
    TextView mTvUserName3;
    @BindView(R.id.tv_house_name3)
    TextView mTvHouseName3;
    @BindView(R.id.img_head1)
    ImageView mImgHead1;
    @BindView(R.id.tv_user_name1)
    TextView mTvUserName1;
    @BindView(R.id.tv_house_name1)
    TextView mTvHouseName1;
    @BindView(R.id.img_head2)
    ImageView mImgHead2;
    @BindView(R.id.tv_user_name2)
    TextView mTvUserName2;
    @BindView(R.id.tv_house_name2)
    TextView mTvHouseName2;
    @BindView(R.id.recy_data)
    RecyclerView mRecyData;
    @BindView(R.id.line_content)
    LinearLayout mLineContent;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_day1)
    TextView mTvDay1;
    @BindView(R.id.tv_day2)
    TextView mTvDay2;
    @BindView(R.id.tv_day3)
    TextView mTvDay3;
    @BindView(R.id.tv_day4)
    TextView mTvDay4;
    @BindView(R.id.tv_day5)
    TextView mTvDay5;
    @BindView(R.id.tv_day6)
    TextView mTvDay6;
    @BindView(R.id.tv_day7)
    TextView mTvDay7;
    /**
     * Passed by reference to rankAdapter, so it is only ever cleared and refilled in place, never
     * replaced.
     */
    private ArrayList<WholeNetRankData> rankList;
    /**
     * Expected to hold at least seven entries, one for each day label.
     */
    private ArrayList<WholeDataNumBean> numList;
    private WholeNetRankAdapter rankAdapter;
    private RespWholeNetData netData;
    /**
     * Created on first share and reused afterwards.
     */
    private ShareImagePopup shareDialog;
    /**
     * Holds pending capture work so that onDestroy can dispose it.
     */
    private final CompositeDisposable captureDisposables = new CompositeDisposable();

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return createWholeNetPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a capture that finishes late from calling
        // hideLoading or opening the popup on a destroyed activity.
        captureDisposables.clear();
        super.onDestroy();
    }

    protected WholeNetDataContract.Presenter createWholeNetPresenter() {
        return new WholeNetPresenter();
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_whole_net_data;
    }

    @Override
    protected void initToolbar() {
        mNaviTitle.setTitleText("全网数据");
        mNaviTitle.setLeftImageVisible(true);
        mNaviTitle.setLeftDrawable(R.mipmap.ic_white_back);
        mNaviTitle.setViewLineVisible(false);
        // White title text to match the white back and share icons.
        mNaviTitle.getMidText().setTextColor(getResources().getColor(R.color.white));
        mNaviTitle.setRightImageVisible(true);
        mNaviTitle.setRightDrawable(R.mipmap.ic_share_white);
        mNaviTitle.setRightImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

    }

    private void save() {
        // The request is made against the current top activity, and the capture runs only after
        // the "STORAGE" group is granted.
        PermissionUtils.requestPermissions(com.blankj.utilcode.util.ActivityUtils.getTopActivity(),
                new PermissionUtils.PermissionGrantedCallback() {
                    @Override
                    public void onPermissionGranted() {

                        // Loading is hidden again on success, on a stream error or in the catch
                        // below, so each of those paths must keep its hideLoading call.
                        showLoading();

                        try {
                            // capture the scroll view in the background, then open the share popup on the UI thread
                            captureDisposables.add(Flowable.just(mScrollView).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(view -> {
                                return capture(view);
                            }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Consumer<Bitmap>) bitmap -> {
                                onBitmapReady(bitmap);
                            }, throwable -> {
                                throwable.printStackTrace();
                                hideLoading();
                            }));

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Loading is hidden here if building the chain throws.
                            hideLoading();
                        }

                    }

                    private Bitmap capture(NestedScrollView view) throws Exception {
                        // Draws mScrollView into a Bitmap under the fixed name; the view passed in
                        // by the stream is not used.
                        Bitmap temp = CommonUtils.captureScrollView(mScrollView, "分享临时测试图");
                        return temp;
                    }

                    private void onBitmapReady(Bitmap bitmap)throws Exception {
                        hideLoading();
                        // The popup gets the same fixed image name that capture used, not the
                        // Bitmap itself.
                        showShareDialog("分享临时测试图");
                    }
                }, new PermissionUtils.PermissionDeniedCallback() {

                    @Override
                    public void onPermissionDenied() {
                        // When permission is refused, nothing is captured and no loading is shown,
                        // so only the toast appears.
                        ToastUtils.showShort("拒绝无法分享哦");
                    }

                }, "STORAGE");
    }

    private void showShareDialog(String imgName) {
        if (shareDialog == null) {
            // Built lazily; later calls only change the image name and show it again below the
            // title bar.
            shareDialog = new ShareImagePopup(activity,"全网数据", false);
        }
        shareDialog.setImageName(imgName);
        shareDialog.showAsDropDown(mNaviTitle);
    }

    @Override
    protected void initViews() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.mainColor));
        StatusBarUtils.setLightStatusBar(this, false);
        // Gridlines, axis lines, labels and the description are all turned off, so the chart shows
        // bare bars and the day TextViews below it act as labels.
        YAxis axisLeft = mBarChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawLabels(false);
        YAxis axisRight = mBarChart.getAxisRight();
        axisRight.setDrawGridLines(false);
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawLabels(false);
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setDrawLabels(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        Description description = new Description();
        description.setEnabled(false);
        mBarChart.setDescription(description);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With nested scrolling off, the list scrolls as part of the outer NestedScrollView, which
        // is also the view that gets captured for sharing.
        mRecyData.setNestedScrollingEnabled(false);
        mRecyData.setLayoutManager(linearLayoutManager);
        rankAdapter = new WholeNetRankAdapter(activity,R.layout.item_ranking,rankList);

        mRecyData.setAdapter(rankAdapter);

        // Loading stays up until showWholeNetData or netError hides it.
        showLoading();
        ((WholeNetDataContract.Presenter) presenter).requestWholeNetData();
    }

    @Override
    protected void initListeners() {
        rankList = new ArrayList<>();
        numList = new ArrayList<>();
    }

    @Override
    public void showWholeNetData(RespWholeNetData wholeNetData) {
        hideLoading();
        netData = wholeNetData;
        rankList.clear();
        // clear plus addAll keeps the adapter's list reference valid before notifyDataSetChanged.
        rankList.addAll(wholeNetData.getAdList());
        numList.clear();
        numList.addAll(wholeNetData.getData2());
        rankAdapter.notifyDataSetChanged();

        mTvToday.setText(wholeNetData.getRh());
        mTvAllVips.setText(wholeNetData.getIsmember());
        mTvAccountPrice.setText(wholeNetData.getXmbzh());
        mTvAllAcount.setText(wholeNetData.getXmbLj());
        // Fixed indexes 0 to 6 throw IndexOutOfBoundsException when fewer than seven days arrive;
        // extra days still get bars but no label.
        mTvDay1.setText(numList.get(0).getWeekDay());
        mTvDay2.setText(numList.get(1).getWeekDay());
        mTvDay3.setText(numList.get(2).getWeekDay());
        mTvDay4.setText(numList.get(3).getWeekDay());
        mTvDay5.setText(numList.get(4).getWeekDay());
        mTvDay6.setText(numList.get(5).getWeekDay());
        mTvDay7.setText(numList.get(6).getWeekDay());
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < numList.size(); i++) {
            // The x value is the list index and the y value is the day count, so the third day
            // becomes a bar at x = 2.
            BarEntry barEntry = new BarEntry(i,numList.get(i).getDayNum());
            entries.add(barEntry);
        }
        BarData barData = new BarData();
        // A null label leaves the data set without a legend name.
        BarDataSet dataSet = new BarDataSet(entries,null);
        dataSet.setColor(getResources().getColor(R.color.mainColor));
        dataSet.setHighLightColor(getResources().getColor(R.color.mainColor));
        barData.addDataSet(dataSet);
        mBarChart.setData(barData);
    }

    @Override
    public void netError(String error) {
        super.netError(error);
        // Hides loading after the base class has handled the error, then shows the error text as a
        // toast.
        hideLoading();
        ToastUtils.showShort(error);
    }
}
