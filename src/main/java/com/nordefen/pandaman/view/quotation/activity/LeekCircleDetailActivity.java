/*
 * Shows one detail record loaded through the RankDetailSimple presenter and lets the user toggle
 * the checkbox, open the comment panel and share a capture of the scroll area. initViews binds the
 * two comment widgets, the label list and a three-column image grid to the id and type string
 * "10", then asks the presenter to load. showRankDetailSimple fills the views, copies the counters
 * into fields and refreshes both adapters. The checkbox handler and the event-bus handler then
 * keep the counter texts in step through API callbacks, posting event code 18 or reacting to codes
 * 16 and 20. initViews passes id to the comment widgets and presenter, so the intent extra read in
 * initListeners must already be in id by then.
 */
package com.nordefen.pandaman.view.quotation.activity;

import android.graphics.Bitmap;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.zenvonix.commonlib.base.BaseActivity;
import com.zenvonix.commonlib.base.EventBusHelper;
import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.commonlib.util.PermissionUtils;
import com.zenvonix.commonlib.util.RuntimeTypeMarker;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.base.BaseContract;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.LoadingCallback;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.LeekCircleImgsAdapter;
import com.nordefen.pandaman.adapter.LeekCircleLabelAdapter;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.LeekCircleLableBean;
import com.nordefen.pandaman.bean.PageData;
import com.nordefen.pandaman.bean.response.RespRankDetail;
import com.nordefen.pandaman.util.CommonUtils;
import com.nordefen.pandaman.util.GlideUtil;
import com.nordefen.pandaman.view.quotation.contract.RankDetailSimpleContract;
import com.nordefen.pandaman.view.quotation.presenter.RankDetailPresenter;
import com.nordefen.pandaman.weight.CommentBottom;
import com.nordefen.pandaman.weight.CommentBottomList;
import com.nordefen.pandaman.weight.pop.ShareImagePopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

//韭菜圈的详情
@RuntimeTypeMarker
public class LeekCircleDetailActivity extends BaseActivity implements RankDetailSimpleContract.RankDetailSimpleView {

    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.recy_lable)
    RecyclerView mRecyLable;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.recy_imgs)
    RecyclerView mRecyImgs;
    @BindView(R.id.chk_my_zans)
    CheckBox mChkZan;
    @BindView(R.id.tv_pl)
    TextView mTvPl;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.img_autor)
    ImageView mImgAutor;
    @BindView(R.id.comBottom)
    CommentBottom mCommentBottom;
    @BindView(R.id.comBottomList)
    CommentBottomList mCommentBottomList;

    private LeekCircleLabelAdapter labelAdapter;
    /**
     * This list instance is handed to the adapter once, so showRankDetailSimple mutates it in
     * place and then calls notifyDataSetChanged instead of creating a new list.
     */
    ArrayList<LeekCircleLableBean> labelList = new ArrayList<>();

    private LeekCircleImgsAdapter imgsAdapter;
    /**
     * Shared with imgsAdapter in the same way as labelList; filled from the up to nine image
     * fields of the loaded detail.
     */
    ArrayList<String> imgs = new ArrayList<>();

    /**
     * Counters copied from the loaded detail; starNum is then moved by one in each checkbox
     * callback so its label updates without reloading the detail.
     */
    int starNum = 0;
    int plNum = 0;
    int forwardNum = 0;

    private ShareImagePopup shareDialog;

    /**
     * Replaced in initListeners by the "id" intent extra; getStringExtra returns null when that
     * extra is absent.
     */
    private String id = "";

    /**
     * Kept for the share event; null until the first load, and the code-16 callback returns early
     * in that case.
     */
    private RespRankDetail rankDetail;

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        // Delegates to newPresenter so a subclass can supply another RankDetailSimplePresenter;
        // the cast in initViews relies on the returned object implementing that contract.
        return newPresenter();
    }

    protected RankDetailSimpleContract.RankDetailSimplePresenter newPresenter() {
        return new RankDetailPresenter();
    }

    @Override
    protected void initToolbar() {
        mNaviTitle.setTitleText("韭菜圈详情");
        mNaviTitle.setLeftImageVisible(true);
    }

    @Override
    protected void initViews() {
        // The two comment widgets are bound to each other with the same id and type "10";
        // CommentBottom also receives the activity and the lifecycle binding from bindToLife.
        mCommentBottom.bindActions(mCommentBottomList, id, "10", null, activity, bindToLife());
        mCommentBottomList.bindData(mCommentBottom, id, "10", bindToLife());


        // The loading state shown here is cleared in showRankDetailSimple when the detail arrives.
        showLoading();
        labelAdapter = new LeekCircleLabelAdapter(activity, R.layout.item_leek_circle_label, labelList);
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyLable.setLayoutManager(llm);
        mRecyLable.setAdapter(labelAdapter);

        imgsAdapter = new LeekCircleImgsAdapter(activity, R.layout.item_leek_circle_imgs, imgs);
        // Three columns, so the at most nine images added in showRankDetailSimple fill at most
        // three rows.
        GridLayoutManager glm = new GridLayoutManager(activity, 3);
        mRecyImgs.setLayoutManager(glm);
        mRecyImgs.setAdapter(imgsAdapter);

        ((RankDetailSimpleContract.RankDetailSimplePresenter) presenter).loadRankDetailSimple(id, "10");
    }

    @Override
    protected void initListeners() {
        id = getIntent().getStringExtra("id");
    }


    //简单详情数据返回
    @Override
    public void showRankDetailSimple(RespRankDetail rankDetail) {
        // Stored so the code-16 event handler can increment its forward count later.
        this.rankDetail = rankDetail;


        hideLoading();
        // The same mipmap is passed for both placeholder and error, so a missing or failed avatar
        // shows ic_head5.
        GlideUtil.loadImage(activity, mImgHead, rankDetail.getAvatar(), true, 0, R.mipmap.ic_head5, R.mipmap.ic_head5);
        // The author badge is shown only when sourceType is exactly 1; any other value hides it.
        mImgAutor.setVisibility(rankDetail.getSourceType() == 1 ? View.VISIBLE : View.GONE);
        mTvContent.setText(rankDetail.getContent());
        mTvName.setText(rankDetail.getUserName());
        mTvPhone.setText(rankDetail.getMobile());
        mTvTime.setText(rankDetail.getAddTime());

        // Cleared before adding so a repeated response does not duplicate labels; a null label
        // list leaves it empty.
        labelList.clear();
        if (rankDetail.getLabelList() != null)
            labelList.addAll(rankDetail.getLabelList());

        // Checked only when isGiveUp equals 1; this sets the starting state that zanOnClick reads
        // after each toggle.
        mChkZan.setChecked(rankDetail.getIsGiveUp() == 1);
        mCommentBottomList.setPL(rankDetail.getPlNum());

        starNum = rankDetail.getStar();
        plNum = rankDetail.getPlNum();
        forwardNum = rankDetail.getForwardNum();
        // A zero count shows the bare label; otherwise the count is appended in parentheses, so
        // starNum 3 gives the label followed by "(3)".
        mChkZan.setText(starNum == 0 ? "点赞" : "点赞" + "(" + starNum + ")");
        mTvPl.setText(plNum == 0 ? "评论" : "评论" + "(" + plNum + ")");
        mTvShare.setText(forwardNum == 0 ? "分享" : "分享" + "(" + forwardNum + ")");

        // The label list is hidden when the labels are null or empty; nothing in this class makes
        // it visible again.
        if (rankDetail.getLabelList() == null || rankDetail.getLabelList().size() == 0)
            mRecyLable.setVisibility(View.GONE);

        // Each of the nine image fields is added in order only when non-empty; TextUtils.isEmpty
        // treats null and "" alike, so gaps are skipped and the grid stays contiguous, e.g. images
        // one, three and five fill the first row.
        if (!TextUtils.isEmpty(rankDetail.getImgOne()))
            imgs.add(rankDetail.getImgOne());
        if (!TextUtils.isEmpty(rankDetail.getImgTwo()))
            imgs.add(rankDetail.getImgTwo());
        if (!TextUtils.isEmpty(rankDetail.getImgThree()))
            imgs.add(rankDetail.getImgThree());
        if (!TextUtils.isEmpty(rankDetail.getImgFour()))
            imgs.add(rankDetail.getImgFour());
        if (!TextUtils.isEmpty(rankDetail.getImgFive()))
            imgs.add(rankDetail.getImgFive());
        if (!TextUtils.isEmpty(rankDetail.getImgSix()))
            imgs.add(rankDetail.getImgSix());
        if (!TextUtils.isEmpty(rankDetail.getImgSeven()))
            imgs.add(rankDetail.getImgSeven());
        if (!TextUtils.isEmpty(rankDetail.getImgEight()))
            imgs.add(rankDetail.getImgEight());
        if (!TextUtils.isEmpty(rankDetail.getImgNine()))
            imgs.add(rankDetail.getImgNine());

        // Both adapters are notified once, after every list mutation above.
        labelAdapter.notifyDataSetChanged();
        imgsAdapter.notifyDataSetChanged();

    }


    @OnClick(R.id.chk_my_zans)
    public void zanOnClick(View view) {
        if (!mChkZan.isChecked()) {
            PandamanApi.getInstance().queryMessageItems("10", id, bindToLife(),
                    new LoadingCallback<PageData<ArrayList<String>>>() {
                        // In both branches the hideLoading override clears loading and shows the
                        // failure toast, while onSuccess shows the success toast, moves starNum by
                        // one and posts event code 18.
                        @Override
                        public void hideLoading() {
                            LeekCircleDetailActivity.this.hideLoading();
                            ToastUtils.showShort("取消点赞失败");
                        }


                        @Override
                        public void onSuccess(BaseResult<PageData<ArrayList<String>>> result) {
                            LeekCircleDetailActivity.this.hideLoading();
                            ToastUtils.showShort("取消点赞");
                            --starNum;
                            mChkZan.setText("点赞" + "(" + starNum + ")");
                            EventBusHelper.postEvent(new EventMessage<>(18));
                        }
                    }
            );
        } else {
            PandamanApi.getInstance().updateMessageStatus("10", id, bindToLife(),
                    new LoadingCallback<String>() {
                        @Override
                        public void hideLoading() {
                            LeekCircleDetailActivity.this.hideLoading();
                            ToastUtils.showShort("点赞失败");
                        }

                        @Override
                        public void onSuccess(BaseResult<String> result) {
                            LeekCircleDetailActivity.this.hideLoading();
                            ToastUtils.showShort("已点赞");
                            ++starNum;
                            mChkZan.setText("点赞" + "(" + starNum + ")");
                            EventBusHelper.postEvent(new EventMessage<>(18));
                        }
                    }
            );
        }
    }

    @OnClick(R.id.tv_pl)
    public void plOnClick(View view) {
        // The keyboard is hidden before the panel on CommentBottomList is made visible.
        KeyboardUtils.hideSoftInput(activity);
        mCommentBottomList.setCommentPanelVisible(true);
    }

    @OnClick(R.id.tv_share)
    public void shareOnClick(View view) {
        // The storage permission is requested against the top activity; the denied callback is
        // empty, so a refusal leaves the screen unchanged.
        PermissionUtils.requestPermissions(
                com.blankj.utilcode.util.ActivityUtils.getTopActivity(),
                new PermissionUtils.PermissionGrantedCallback() {
                    @Override
                    public void onPermissionGranted() {
                        showLoading();

                        // The try block covers exceptions thrown while building and subscribing
                        // the chain; errors inside the chain go to the error consumer instead,
                        // which logs and clears loading.
                        try {
                            // 在后台线程截取滚动区域，再回到主线程弹出分享框
                            Flowable.just(mScrollView)
                                    .subscribeOn(Schedulers.io())
                                    .map((NestedScrollView scrollView) -> {
                                        // The map reads the mScrollView field, the same object
                                        // passed to Flowable.just, and hands the name string to
                                        // captureScrollView.
                                        return CommonUtils.captureScrollView(mScrollView, "分享临时测试图");
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe((Bitmap bitmap) -> {
                                                hideLoading();
                                                // Runs on the main thread because of observeOn, so
                                                // the popup can be shown; it gets the same name
                                                // string given to captureScrollView.
                                                showShareDialog("分享临时测试图");
                                            }, (Throwable throwable) -> {
                                                throwable.printStackTrace();
                                                hideLoading();
                                            }
                                    );
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideLoading();
                        }
                    }
                },
                new PermissionUtils.PermissionDeniedCallback() {
                    @Override
                    public void onPermissionDenied() {

                    }
                }, "STORAGE"
        );

    }

    /**
     * The popup is created once and reused; each call sets the image name again and anchors the
     * popup below the title bar.
     */
    private void showShareDialog(String pictureName) {
        if (shareDialog == null) {
            shareDialog = new ShareImagePopup(activity, "韭菜圈详情", true);
        }

        shareDialog.setImageName(pictureName);
        shareDialog.showAsDropDown(mNaviTitle);
    }

    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        int code = event.getCode();
        switch (code) {
            case 16:
                PandamanApi.getInstance().queryDetailItems("10", id, bindToLife(),
                        new LoadingCallback<PageData<ArrayList<String>>>() {
                            @Override
                            public void onSuccess(BaseResult<PageData<ArrayList<String>>> result) {
                                //分享成功
                                if (rankDetail == null)
                                    return;
                                // Only the stored rankDetail count is incremented; the forwardNum
                                // field keeps the value from the last load.
                                rankDetail.setForwardNum(rankDetail.getForwardNum() + 1);
                                mTvShare.setText("分享(" + rankDetail.getForwardNum() + ")");
                            }

                            // Left empty, so this request shows no loading state and no failure
                            // message.
                            @Override
                            public void hideLoading() {

                            }
                        }
                );
                break;
            //评论的回来
            case 20:
                // The data is joined by string concatenation, so a null payload would display as
                // "null" inside the parentheses.
                mTvPl.setText("评论" + "(" + event.getData() + ")");
                break;
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_leek_circle_detail;
    }

    @Override
    public void onRetry() {

    }
}
