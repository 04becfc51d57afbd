/*
 * Shows a share card built from a stored image, a title, the current time and a QR code for the
 * signed-in user's invite link, and lets the user save it or share it through WeChatShareUtil.
 * setImageName loads the image from storage and sizes it. Each button calls saveAndShare with a
 * type: 0 for save, 1 and 2 for the two share buttons. saveAndShare asks for storage permission,
 * renders the scroll view to a bitmap off the main thread, then hands the type to handleSaveResult
 * on the main thread. A loading dialog is shown before the capture and hidden on success or error.
 */
package com.nordefen.pandaman.weight.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenvonix.commonlib.base.EventBusHelper;
import com.zenvonix.commonlib.event.EventMessage;
import com.zenvonix.commonlib.util.PermissionUtils;
import com.zenvonix.commonlib.weight.LoadingDialog;
import com.zenvonix.commonlib.weight.QuickPopupHolder;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.session.LoginStore;
import com.nordefen.pandaman.util.CommonUtils;
import com.nordefen.pandaman.util.GlideUtil;
import com.nordefen.pandaman.util.WeChatShareUtil;

import io.reactivex.Flowable;

import java.text.SimpleDateFormat;

public class ShareImagePopup extends QuickPopupHolder {

    private Context mContext;

    private FrameLayout mFrameShareContent;

    private NestedScrollView mScrollView;

    private ImageView mImgContent;

    private ImageView mImgScan;

    // 分享的临时文件名
    private String shareFileName = "";
    // 截取的分享图片
    private Bitmap shareBitmap = null;

    private String imageName = "";
    private LoadingDialog loadingDialog;

    /**
     * When true, a finished save or share posts an EventMessage with code 16 through
     * EventBusHelper.
     */
    private boolean needRefresh = false;

    public ShareImagePopup(final Context context, String title ,boolean needRefresh) {
        super(context, R.layout.activity_common_share);
        mContext = context;
        this.needRefresh = needRefresh;

        mImgContent = (ImageView) findView(R.id.img_content);
        mImgScan = (ImageView) findView(R.id.img_scan);
        mFrameShareContent = (FrameLayout) findView(R.id.frame_share_content);
        mScrollView = (NestedScrollView) findView(R.id.scroll_view);

        setText2(R.id.tv_title, "熊猫人-" + title);

        LogUtils.w("-----url:"+ "http://invite.app.example/?invideCode="+ LoginStore.getInstance().getInvisiteCode());
        // The QR code is 130 by 130 and encodes the same invite address that the line above logs.
        mImgScan.setImageBitmap(CommonUtils.createQrCode("http://invite.app.example/?invideCode="
                        + LoginStore.getInstance().getInvisiteCode(), 130, 130, false));

        setClickListener(R.id.tv_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndShare(0);
            }
        });

        setClickListener(R.id.frame_base, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Tapping the background closes the card and deletes the stored file with this
                // fixed name.
                CommonUtils.deleteSingleFile("分享临时测试图");
            }
        });

        setClickListener(R.id.tv_share_friends, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndShare(1);
            }
        });

        setClickListener(R.id.tv_share_circle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndShare(2);
            }
        });
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
        showContentImage(this.imageName);
    }

    // 显示中间的内容图片
    private void showContentImage(String fileName) {
        setText2(R.id.tv_now_time, TimeUtils.getNowString(new SimpleDateFormat("yyyy年MM月dd日 HH:mm")));

        // Expects an image in this folder named fileName with .png appended, so setImageName must
        // be called with a name whose file exists.
        Bitmap bitmap = ImageUtils.getBitmap("/sdcard/xmr_project/" + fileName+".png");

        float height = bitmap.getHeight();
        float width = bitmap.getWidth();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImgContent.getLayoutParams();
        // weight is reused to hold the target width in pixels: screen width minus 110dp. Example:
        // a 1080-pixel screen at density 3 gives 1080 - 330 = 750. A 1000 by 2000 image then gets
        // height 2000/1000 * 750 = 1500, keeping its aspect ratio.
        params.weight = (float) (ScreenUtils.getScreenWidth()-SizeUtils.dp2px(110.0F));
        params.height = (int) ((height/width) * params.weight);
        mImgContent.setLayoutParams(params);
        GlideUtil.loadImage(mContext, mImgContent, bitmap, false, 6,
                R.mipmap.ic_white_shadow_bg, R.mipmap.ic_white_shadow_bg);
    }

    // 截图后保存或分享
    private void saveAndShare(final int type) {
        PermissionUtils.requestPermissions(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), new PermissionUtils.PermissionGrantedCallback() {
            @Override
            public void onPermissionGranted() {
                // Each capture gets a new name made of a fixed prefix plus the current time in
                // milliseconds, and handleSaveResult uses that name to build the path it shares.
                shareFileName = "熊猫人分享" + TimeUtils.getNowMills();

                showLoading();

                try {
                    Flowable.just(mFrameShareContent)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .map(layout -> {
                                // The capture runs on an io thread so that rendering the whole
                                // scroll view does not block the UI; the result is kept in
                                // shareBitmap.
                                shareBitmap = CommonUtils.captureScrollView(mScrollView, shareFileName);
                                return shareBitmap;
                            })
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe((io.reactivex.functions.Consumer<Bitmap>) bitmap -> {
                                handleSaveResult(type);

                                //删除分享临时存储文件
                                CommonUtils.deleteSingleFile("分享临时测试图");
                            }, throwable -> {
                                throwable.printStackTrace();
                                hideLoading();
                            });
                }catch (Exception e){
                    e.printStackTrace();
                    hideLoading();
                }
            }
        }, new PermissionUtils.PermissionDeniedCallback() {
            @Override
            public void onPermissionDenied() {
                ToastUtils.showShort("拒绝无法保存图片哦");
            }
        }, "STORAGE");
    }

    private void handleSaveResult(final int type){
        hideLoading();

        if (type == 0) {
            ToastUtils.showShort("图片已保存到本地！");
            dismiss();
        }else{
            // Types 1 and 2 are passed through unchanged, sharing the file named by shareFileName
            // from the same folder that showContentImage reads.
            WeChatShareUtil.shareImage("/sdcard/xmr_project/" + shareFileName+".png", type);
            dismiss();
        }

        if(needRefresh){
            EventBusHelper.postEvent(new EventMessage<>(16));
        }
    }

    public void showLoading(){
        // The dialog is created on first use and reused, so repeated saves show the same instance.
        if(loadingDialog==null){
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
