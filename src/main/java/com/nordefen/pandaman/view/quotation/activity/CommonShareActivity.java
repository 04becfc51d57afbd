/*
 * Shows a shareable card with a title and an image file named by the intent, and saves a capture
 * of the scrolling content once storage permission is granted. initListeners builds the file path
 * and title from the intent extras and initViews uses them to size and load the image, so
 * initViews needs those fields set first. Saving runs the capture on an io thread and returns to
 * the main thread to hide the loading indicator and confirm.
 */
package com.nordefen.pandaman.view.quotation.activity;

import android.graphics.Bitmap;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenvonix.commonlib.base.BaseActivity;
import com.zenvonix.commonlib.util.PermissionUtils;
import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.util.CommonUtils;
import com.nordefen.pandaman.util.GlideUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class CommonShareActivity extends BaseActivity {
    @BindView(R.id.navi_title)
    TitleNavigatorBar mNaviTitle;
    @BindView(R.id.frame_share_content)
    FrameLayout mFrameShareContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_scan)
    ImageView mImgScan;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.img_content)
    ImageView mImgContent;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    /**
     * Built as a fixed directory plus the imgPath extra plus .png, so an extra of abc gives that
     * directory followed by abc.png.
     */
    private String sharePath = "";
    private String title = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_share;
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initToolbar() {
        mNaviTitle.setTitleText("分享");
        mNaviTitle.setLeftImageVisible(true);
    }

    @Override
    protected void initViews() {

        mTvTitle.setText("熊猫人-" + title);
        // The file is decoded only to read its height-to-width ratio for sizing the view.
        Bitmap bitmap = ImageUtils.getBitmap(sharePath);
        float bitmapHeight = bitmap.getHeight();
        float bitmapWidth = bitmap.getWidth();
        float scale = bitmapHeight / bitmapWidth;
        LinearLayout.LayoutParams linearLayoutParams =
                (LinearLayout.LayoutParams) mImgContent.getLayoutParams();
        // The layout weight is set to the screen width less 74dp, and the height follows from the
        // ratio: on a 1080 px screen at density 3, 1080 - 222 = 858, and a 1000 x 2000 image
        // (ratio 2.0) gives a height of 1716 px.
        linearLayoutParams.weight = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(74);
        linearLayoutParams.height = (int) (linearLayoutParams.weight * scale);
        mImgContent.setLayoutParams(linearLayoutParams);
        // Glide loads the same path into the view once its size is fixed.
        GlideUtil.loadImage(activity, mImgContent, sharePath, false, 6, R.drawable.input_box_white, R.drawable.input_box_white);
    }

    @Override
    protected void initListeners() {
        sharePath = "/sdcard/xmr_project/" + getIntent().getStringExtra("imgPath") + ".png";
        // A missing title extra leaves null here, and the header then reads 熊猫人-null.
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void onRetry() {

    }


    @OnClick
    public void shareFriends(View view) {
    }

    @OnClick(R.id.tv_share_circle)
    public void shareCircle(View view) {
    }

    @OnClick(R.id.tv_save)
    public void save(View view) {
        save();
    }


    private void save() {
        // Permission for the STORAGE group is requested against the current top activity; the
        // capture starts only in the granted callback, and denial only shows a toast.
        PermissionUtils.requestPermissions(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), new PermissionUtils.PermissionGrantedCallback() {
            @Override
            public void onPermissionGranted() {
                showLoading();
                // The try covers only building the chain; failures during capture reach the error
                // consumer, which also hides the loading indicator.
                try {
                    // capture off the main thread, report back on it
                    Flowable.just(mFrameShareContent)
                            .subscribeOn(Schedulers.io())
                            .map(flShareContent -> captureShareContent(flShareContent))
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe((Consumer<Bitmap>) bitmap -> {
                                onCaptured(bitmap);
                            }, throwable -> {
                                throwable.printStackTrace();
                                hideLoading();
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                }
            }

            private Bitmap captureShareContent(FrameLayout flShareContent) throws Exception {
                // Captures mScrollView under a name made of a fixed prefix and the current time in
                // milliseconds.
                return CommonUtils.captureScrollView(mScrollView, "熊猫人分享" + TimeUtils.getNowMills());
            }

            private void onCaptured(Bitmap bitmap) throws Exception {
                // Runs on the main thread because of observeOn, so the loading indicator and toast
                // are touched from the UI thread.
                hideLoading();

                ToastUtils.showShort("图片已保存到本地！");

            }
        }, new PermissionUtils.PermissionDeniedCallback() {
            @Override
            public void onPermissionDenied() {
                ToastUtils.showShort("拒绝无法保存图片哦");

            }
        }, "STORAGE");
    }

}
