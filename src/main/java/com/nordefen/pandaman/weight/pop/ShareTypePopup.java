/*
 * Offers share and save actions for an image already stored in /sdcard/xmr_project. The two share
 * buttons pass that file's path with type 1 or 2 to WeChatShareUtil, and tapping the background
 * closes the popup.
 */
package com.nordefen.pandaman.weight.pop;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvonix.commonlib.weight.QuickPopupHolder;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.util.WeChatShareUtil;

public class ShareTypePopup extends QuickPopupHolder {

    private Context mContext;

    private String fileName = "";

    public ShareTypePopup(final Context context) {
        super(context, R.layout.popup_common_share_type);

        mContext = context;

        setClickListener(R.id.frame_base, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setClickListener(R.id.tv_share_friends, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeChatShareUtil.shareImage("/sdcard/xmr_project/" + fileName+".png", 1);
                dismiss();
            }
        });

        setClickListener(R.id.tv_share_circle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeChatShareUtil.shareImage("/sdcard/xmr_project/" + fileName+".png", 2);
                dismiss();
            }
        });

        setClickListener(R.id.tv_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save writes nothing here and only shows a confirmation, so the image must
                // already be at that path.
                ToastUtils.showShort("已保存至本地");
                dismiss();
            }
        });
    }

    /**
     * Must be called before a share button is tapped, since both buttons build the path from this
     * name with .png appended.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
