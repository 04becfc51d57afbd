/*
 * Hosts the ranking screen: a title bar with a share button, a five-column tab strip and a
 * ViewPager over five list fragments. initListeners builds the page fragments, then initViews sets
 * up the title bar and member popup and calls setupViewPager, which links the tab strip and pager
 * through onTabClick and onPageSelected. Other screens steer it with EventBus codes: 1 and 2 jump
 * to the first two tabs, 3 moves one tab ahead, and 9, which the share button also posts, captures
 * the visible layout and opens a share popup.
 */
package com.nordefen.pandaman.view.quotation.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenvonix.commonlib.base.BaseFragment;
import com.zenvonix.commonlib.base.EventBusHelper;
import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.commonlib.util.PermissionUtils;
import com.zenvonix.commonlib.util.RuntimeTypeMarker;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.base.BaseContract;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ResultCallback;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.CommonTopTabAdapter;
import com.nordefen.pandaman.adapter.TopTabFragmentAdapter;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.UserCenterBean;
import com.nordefen.pandaman.util.CommonUtils;
import com.nordefen.pandaman.weight.pop.PopBecomeVip;
import com.nordefen.pandaman.weight.pop.ShareImagePopup;

import io.reactivex.Flowable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RuntimeTypeMarker
public class RankingBaseFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Set once a user-center query reports membership, so checkMembership stops asking again.
     */
    private boolean isMember = false;
    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;
    @BindView(R.id.vp)
    ViewPager mVP;
    @BindView(R.id.rvTop)
    RecyclerView mRecyTop;
    @BindView(R.id.line_base)
    LinearLayout mLineBase;

    @BindView(R.id.tv_tab_title)
    TextView mTvTabTitle;

    @BindView(R.id.line_shot_view)
    LinearLayout mLineShotView;

    private TopTabFragmentAdapter pagerAdapter;

    /**
     * Mirrors onHiddenChanged: true while the fragment is visible, false while it is hidden.
     */
    private boolean isShown = true;
    private RankingTypeListBaseFragment forecastFragment;
    private RankingTypeListBaseFragment circleFragment;
    private RankingTypeListBaseFragment ipoFragment;
    private RankingTypeListBaseFragment newCoinFragment;
    private RankingTypeListBaseFragment tradeFragment;
    private PopBecomeVip memberPopup = null;
    /**
     * Tab labels indexed by pager position; the tab strip, the pager adapter, the tab click
     * handler and the share popup title all read from this array.
     */
    private String[] tabTitles = new String[]{"韭菜圈", "新币榜", "打新榜", "交易预报", "新闻榜"};
    private List<Fragment> mFragments;
    private CommonTopTabAdapter topTabAdapter;

    private ShareImagePopup shareDialog;

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        mNaviTitle.setLeftImageVisible(false);
        mNaviTitle.setTitleText("行情榜");
        mNaviTitle.setViewLineVisible(false);
        mNaviTitle.setRightImageVisible(true);
        mNaviTitle.setRightDrawable(R.mipmap.ic_share_black);
        mTvTabTitle.setText("新币榜");
        // The share button does not capture anything itself; it posts code 9, so the capture flow
        // in onEventBusCome runs the same way whether it starts here or from another screen.
        mNaviTitle.setRightImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusHelper.postEvent(new EventMessage<>(9, "行情榜"));
            }
        });
        // Only result 1 posts event 4098; any other value just closes the flow. The callback must
        // return a Unit, so it returns null.
        memberPopup = new PopBecomeVip(mContext, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                if (integer == 1) {
                    EventBusHelper.postEvent(new EventMessage<>(4098));
                }
                return null;
            }
        });
        setupViewPager();

    }

    /**
     * Needs mFragments to be filled by initListeners beforehand. setupTopTabs runs first because
     * the tab click listener below is attached to the topTabAdapter it creates.
     */
    private void setupViewPager() {
        setupTopTabs();
        mVP.addOnPageChangeListener(this);
        // With five pages, a limit of 4 keeps every other page in range from any position, so
        // switching tabs never tears a page down.
        mVP.setOffscreenPageLimit(4);
        pagerAdapter = new TopTabFragmentAdapter(getChildFragmentManager(), Arrays.asList(tabTitles), mFragments);
        mVP.setAdapter(pagerAdapter);
        // A tap moves the pager and updates the header label; the tab highlight then follows
        // through onPageSelected.
        topTabAdapter.setOnTabClickListener(new CommonTopTabAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                mVP.setCurrentItem(position);
                mTvTabTitle.setText(tabTitles[position]);
            }
        });
    }

    @Override
    protected void initListeners() {
        // All pages are the same list fragment class, told apart by the "type" argument, and all
        // pass "isMore" false. They are added in the order type 4, 0, 2, 1, 3, so pager position 0
        // holds type 4.
        mFragments = new ArrayList<>();
        forecastFragment = new RankingTypeListBaseFragment();
        Bundle forecastArgs = new Bundle();
        forecastArgs.putInt("type", 4);
        forecastArgs.putBoolean("isMore", false);
        forecastFragment.setArguments(forecastArgs);
        mFragments.add(forecastFragment);

        circleFragment = new RankingTypeListBaseFragment();
        Bundle circleArgs = new Bundle();
        circleArgs.putInt("type", 0);
        circleArgs.putBoolean("isMore", false);
        circleFragment.setArguments(circleArgs);
        mFragments.add(circleFragment);

        ipoFragment = new RankingTypeListBaseFragment();
        Bundle ipoArgs = new Bundle();
        ipoArgs.putInt("type", 2);
        ipoArgs.putBoolean("isMore", false);
        ipoFragment.setArguments(ipoArgs);
        mFragments.add(ipoFragment);

        newCoinFragment = new RankingTypeListBaseFragment();
        Bundle newCoinArgs = new Bundle();
        newCoinArgs.putInt("type", 1);
        newCoinArgs.putBoolean("isMore", false);
        newCoinFragment.setArguments(newCoinArgs);
        mFragments.add(newCoinFragment);

        tradeFragment = new RankingTypeListBaseFragment();
        Bundle tradeArgs = new Bundle();
        tradeArgs.putInt("type", 3);
        tradeArgs.putBoolean("isMore", false);
        tradeFragment.setArguments(tradeArgs);
        mFragments.add(tradeFragment);
    }

    private void setupTopTabs() {
        // Five columns put all five tab labels in a single row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        mRecyTop.setLayoutManager(manager);
        topTabAdapter = new CommonTopTabAdapter(getActivity(), R.layout.tab_title, Arrays.asList(tabTitles));
        mRecyTop.setAdapter(topTabAdapter);
    }

    /**
     * EventBus响应
     *
     */
    @Override
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        switch (msg.getCode()) {
            case 1:
                topTabAdapter.setSelectedPosition(0);
                mVP.setCurrentItem(0);
                topTabAdapter.notifyDataSetChanged();
                break;
            case 2:
                topTabAdapter.setSelectedPosition(1);
                mVP.setCurrentItem(1);
                topTabAdapter.notifyDataSetChanged();
                break;
            case 3:
                // The highlight index is clamped to the last tab: at position 4, min(5, 4) keeps
                // it at 4.
                topTabAdapter.setSelectedPosition(Math.min(mVP.getCurrentItem() + 1, tabTitles.length - 1));
                mVP.setCurrentItem(mVP.getCurrentItem() + 1);
                topTabAdapter.notifyDataSetChanged();
                break;
            case 9:
                // 截图并分享
                PermissionUtils.requestPermissions(ActivityUtils.getTopActivity(), new PermissionUtils.PermissionGrantedCallback() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onPermissionGranted() {
                        // Loading is hidden in onCaptured, in the error callback and in the catch
                        // block, so it is dismissed on success and on any failure.
                        showLoading();
                        String fileName = TimeUtils.getNowMills() + "";

                                try {
                                    // The layout is rendered to a bitmap on an IO thread, and the
                                    // result comes back on the main thread, where the popup can be
                                    // shown. The method references point to the private helpers of
                                    // this anonymous callback, declared just below.
                                    Flowable.just(mLineShotView).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(this::captureLayout)
                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onCaptured, e -> {
                                                e.printStackTrace();
                                                hideLoading();
                                            });
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    hideLoading();
                                }

                    }

                    private Bitmap captureLayout(LinearLayout layout) throws Exception {
                         // Captures mLineShotView under a fixed image name; the layout passed in
                         // by map is that same view.
                         return CommonUtils.captureView(mLineShotView, "分享临时测试图");
                    }

                    private void onCaptured(Bitmap bitmap) throws Exception {
                        // The bitmap is not passed on; the popup receives the same fixed image
                        // name used in captureLayout, so the two strings have to match.
                        hideLoading();
                        showShareDialog("分享临时测试图");
                    }
                }, new PermissionUtils.PermissionDeniedCallback() {
                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.showShort("拒绝无法分享哦");
                    }
                }, "STORAGE");
                break;
        }
    }

    private void showShareDialog(String fileName) {
        // The popup is titled with the label of the current pager position and drops down under
        // the title bar.
        shareDialog = new ShareImagePopup(mContext, tabTitles[mVP.getCurrentItem()], false);
        shareDialog.setImageName(fileName);
        shareDialog.showAsDropDown(mNaviTitle);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip highlight in step with swipes as well as with setCurrentItem calls
        // from tab taps and events.
        topTabAdapter.setSelectedPosition(position);
        topTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isShown = true;
        } else {
            isShown = false;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Queries the user center only while not yet a member. For a member it sets the flag and
     * rebuilds the pager; for anyone else it shows the become-member popup anchored on the title
     * bar.
     */
    private void checkMembership() {
        if (!isMember){
            PandamanApi.getInstance().getUserCenter(bindToLife(), new ResultCallback<UserCenterBean>() {
                @Override
                public void onSuccess(BaseResult<UserCenterBean> result) {
                    if (result.getData().isMember()){
                        isMember = true;
                        setupViewPager();
                    }else {
                        memberPopup.show(mNaviTitle);
                    }
                }
            });
        }
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        // No presenter; this screen works without one.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ranking_base;
    }

}
