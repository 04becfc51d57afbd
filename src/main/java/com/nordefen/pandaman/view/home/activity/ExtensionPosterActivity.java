/*
 * Shows a horizontal gallery of promotional posters with the user's invite code, and lets the user
 * copy the code, share an invite link, or capture the selected poster for sharing. The presenter
 * fills the gallery through showPosterList. The invite-steps text is fetched directly from
 * PandamanApi in initViews. The gallery's selection listener keeps currentPosterIndex up to date,
 * and sharePoster reads it to choose the poster image. sharePoster then puts that image, a QR code
 * and the code into one frame, captures the frame off the main thread, and passes the capture's
 * file name to a share popup.
 */
package com.nordefen.pandaman.view.home.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvonix.commonlib.base.BaseActivity;
import com.zenvonix.commonlib.util.PermissionUtils;
import com.zenvonix.commonlib.util.StatusBarUtils;
import com.zenvonix.commonlib.weight.MyImageView;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.base.BaseContract;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.LoadingCallback;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.adapter.ExtensionPosterAdapter;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.ExtensionPosterBean;
import com.nordefen.pandaman.bean.response.RespRichContent;
import com.nordefen.pandaman.session.LoginStore;
import com.nordefen.pandaman.util.CommonUtils;
import com.nordefen.pandaman.util.NetParamsUtil;
import com.nordefen.pandaman.util.WeChatShareUtil;
import com.nordefen.pandaman.view.home.contract.ExtensionPosterContract;
import com.nordefen.pandaman.view.home.presenter.ExtensionPosterPresenter;
import com.nordefen.pandaman.weight.GalleryTransformer;
import com.nordefen.pandaman.weight.pop.ShareTypePopup;

import io.reactivex.annotations.NonNull;
import io.reactivex.Flowable;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.ArrayList;

public class ExtensionPosterActivity extends BaseActivity implements ExtensionPosterContract.View2 {

    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;
    @BindView(R.id.recy_data)
    RecyclerView mRecyData;

    @BindView(R.id.frame_base)
    FrameLayout mFramePoster;
    @BindView(R.id.img_bg)
    MyImageView mImgBg;
    @BindView(R.id.img_scan)
    ImageView mImgScan;
    @BindView(R.id.tv_show_code)
    TextView mTvShowCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_step)
    TextView mTvStep;

    /**
     * Starts null; initListeners creates it, and showPosterList refills it in place without
     * reassigning it, so the list object handed to the adapter's constructor is the one that gets
     * updated.
     */
    private ArrayList<ExtensionPosterBean> posterList;
    private ExtensionPosterAdapter posterAdapter;
    /**
     * Created on the first share and reused afterwards.
     */
    private ShareTypePopup posterDialog;
    private String inviteCode = "";
    /**
     * Gallery position last selected; it starts at 0 to match the position the gallery is attached
     * at. sharePoster checks it against posterList's size before use because the list may still be
     * empty.
     */
    private int currentPosterIndex = 0;
    private String inviteUrl = "http://promo.example/";
    /**
     * Set when storage permission is granted, just before capture, and passed to both the capture
     * and the popup so both use the same name.
     */
    private String posterFileName = "";

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        // Delegates to a protected factory, so overriding createPosterPresenter swaps the concrete
        // presenter.
        return createPosterPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setLightNavigationBar(this, false);
    }

    protected ExtensionPosterContract.Presenter createPosterPresenter() {
        return new ExtensionPosterPresenter();
    }

    @Override
    protected void initToolbar() {
        mNaviTitle.setTitleText("推广海报");
        mNaviTitle.setLeftDrawable(R.mipmap.ic_white_back);
        mNaviTitle.setLeftImageVisible(true);
        mNaviTitle.getMidText().setTextColor(getResources().getColor(R.color.white));
        mNaviTitle.setViewLineVisible(false);
    }

    @Override
    protected void initViews() {
        // The code is read once here and copyCodeOnClick copies this cached value, while the share
        // actions read LoginStore again on each tap.
        inviteCode = LoginStore.getInstance().getInvisiteCode();
        mTvCode.setText(inviteCode);
        mTvShowCode.setText("邀请码:" + inviteCode);
        posterAdapter = new ExtensionPosterAdapter(activity, R.layout.item_poster, posterList, inviteCode);
        GalleryLayoutManager mGalleyMgr = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);

        mGalleyMgr.setItemTransformer(new GalleryTransformer());
        // Attaching at 0 selects the first poster, which matches the initial currentPosterIndex.
        mGalleyMgr.attach(mRecyData, 0);
        mRecyData.setAdapter(posterAdapter);

        ((ExtensionPosterContract.Presenter) presenter).requestPosterList();
        // Only records the selection; no poster work happens until sharePoster runs.
        mGalleyMgr.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                currentPosterIndex = position;
            }
        });
        // The loader shown here is hidden through the callback's hideLoading override, which
        // forwards to the activity.
        showLoading();
        PandamanApi.getInstance().getRichContent("邀请步骤", bindToLife(),
                new LoadingCallback<RespRichContent>() {
                    @Override
                    public void hideLoading() {
                        ExtensionPosterActivity.this.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResult<RespRichContent> result) {
                        // Unqualified inside the anonymous callback, this resolves to the override
                        // above, which then hides the activity's loader.
                        hideLoading();
                        mTvStep.setText(result.getData().getContent());
                    }
                });
    }

    @Override
    protected void initListeners() {
        posterList = new ArrayList<>();
    }

    @OnClick(R.id.tv_share_poster)
    public void sharePoster(View view) {
        //需要填二维码的信息
        Bitmap bBitmap = CommonUtils.createQrCode(
                "http://invite.promo.example/?invideCode=" + LoginStore.getInstance().getInvisiteCode()
                , 100, 100, false);
        // The QR code is set on the poster layout before capture so it appears in the captured
        // image; it encodes a link carrying the invite code at 100 by 100.
        mImgScan.setImageBitmap(bBitmap);

        // Posters may not be loaded yet
        if (currentPosterIndex >= posterList.size()) {
            return;
        }
        // Glide loads the image asynchronously, and the permission request and capture run only
        // after it is ready, so the background is in place before the frame is captured.
        Glide.with(activity).load(posterList.get(currentPosterIndex).getImg()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                mImgBg.setBackground(resource);
                // Permission is requested on whatever activity is on top. If it is denied, only a
                // toast appears and no capture or popup follows.
                PermissionUtils.requestPermissions(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), new PermissionUtils.PermissionGrantedCallback() {
                    @Override
                    public void onPermissionGranted() {
                        showLoading();
                        try {
                            // The current time in milliseconds makes each share's name differ from
                            // earlier ones.
                            posterFileName = "海报分享" + TimeUtils.getNowMills();
                            // Render the poster layout to a bitmap off the main thread, then show the share popup
                            Flowable.just(mFramePoster).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(frameLayout -> {
                                // Captures the field mFramePoster, the same view that was emitted
                                // into the chain.
                                return CommonUtils.captureView(mFramePoster, posterFileName);
                            }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Bitmap>) bitmap -> {
                                // The loader is hidden before the popup opens with the file name
                                // set above.
                                hideLoading();
                                showPosterDialog();
                            }, throwable -> {
                                // On a capture error the loader is hidden and no popup is shown.
                                throwable.printStackTrace();
                                hideLoading();
                            });
                        } catch (Exception e) {
                            // Catches only exceptions thrown while the chain is being built;
                            // errors raised inside the chain go to the error handler above.
                            e.printStackTrace();
                            hideLoading();
                        }
                    }
                }, new PermissionUtils.PermissionDeniedCallback() {
                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.showShort("拒绝无法保存海报哦");
                    }
                }, "STORAGE");

            }
        });
    }

    private void showPosterDialog() {
        if (posterDialog == null) {
            posterDialog = new ShareTypePopup(activity);
        }
        posterDialog.setFileName(posterFileName);
        // Anchored as a drop-down below the poster frame.
        posterDialog.showAsDropDown(mFramePoster);
    }

    @OnClick(R.id.tv_copy)
    public void copyCodeOnClick(View view) {
        // Copies the invite code cached in initViews.
        NetParamsUtil.copyToClipboard(activity, inviteCode);
        ToastUtils.showShort("已复制到剪切板");
    }

    @OnClick(R.id.tv_share_url)
    public void copyUrlOnClick(View view) {
        // The clipboard gets inviteUrl, while the shared text embeds a separate link built from
        // the current invite code.
        NetParamsUtil.copyToClipboard(activity, inviteUrl);
        WeChatShareUtil.shareText("邀请你加入熊解析市场行情，做你的区块管家\nhttp://invite.promo.example/?invideCode=" + LoginStore.getInstance().getInvisiteCode(), 1);
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void showPosterList(ArrayList<ExtensionPosterBean> posterList) {
        // Clearing and then adding keeps the same list object, so the adapter notified below sees
        // the new items, and sharePoster's bounds check uses the new size.
        this.posterList.clear();
        this.posterList.addAll(posterList);
        posterAdapter.notifyDataSetChanged();
    }

    @Override
    public void netError(String code) {
        // After the base handling, hides any loader left by initViews or sharePoster and shows the
        // code string as a toast.
        super.netError(code);
        hideLoading();
        ToastUtils.showShort(code);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_extension_poster;
    }
}
