/*
 * Shows a list of invite posters, each with its image and a QR code. The QR code encodes the
 * invite URL prefix plus the logged-in user's invite code, and the code passed to the constructor
 * is printed as text. One poster is marked selected, and that selection lives both in
 * selectedIndex and in each bean's sel flag. A click clears the flag at the old index, sets it on
 * the clicked bean and redraws, and the frame background follows the flag. bindPosterView draws a
 * poster by position into any RecyclerView holder, with a QR code of the site URL instead.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.bean.ExtensionPosterBean;
import com.nordefen.pandaman.constant.ApiConfig;
import com.nordefen.pandaman.session.LoginStore;
import com.nordefen.pandaman.util.CommonUtils;
import com.nordefen.pandaman.util.GlideUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ExtensionPosterAdapter extends MyBaseAdapter<ExtensionPosterBean> {

    /**
     * The index and the beans' sel flags must agree: a click clears only the bean at this index,
     * so any other bean flagged in the data stays flagged.
     */
    private int selectedIndex = 0;
    private String inviteCode = "";

    public ExtensionPosterAdapter(Context context, int layoutId, List<ExtensionPosterBean> datas, String inviteCode) {
        super(context, layoutId, datas);
        this.inviteCode = inviteCode;
    }

    @Override
    protected void convert(ViewHolder holder, ExtensionPosterBean o, int position1) {
        super.convert(holder, o, position1);
        final ExtensionPosterBean poster = o;
        final int position = position1;
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the old bean before flagging the new one leaves one flag set; clicking
                // the selected poster clears and then sets the same bean.
                mDatas.get(selectedIndex).setSel(false);
                selectedIndex = position;
                poster.setSel(true);
                notifyDataSetChanged();
            }
        });
        GlideUtil.loadImage(mContext, holder.<ImageView>getView(R.id.img_bg), poster.getImg(), false, 4, 0, 0);
        holder.setBackgroundRes(R.id.frame_base, poster.isSel() ? R.drawable.btn_main_line : R.drawable.btn_gray_line);

        // The QR text takes the invite code from LoginStore, while the label below shows the
        // inviteCode given to the constructor; the bitmap is rebuilt on every bind.
        Bitmap codeBitmap = CommonUtils.createQrCode(ApiConfig.inviteUrlPrefix + LoginStore.getInstance().getInvisiteCode(), 100, 100, false);
        holder.setImageBitmap(R.id.img_scan, codeBitmap);
        holder.setText(R.id.tv_show_code, "邀请码:" + inviteCode);
    }

    public void bindPosterView(RecyclerView.ViewHolder holder, int position) {
        ExtensionPosterBean poster = mDatas.get(position);
        GlideUtil.loadImage(mContext, holder.itemView.<ImageView>findViewById(R.id.img_bg), poster.getImg(), false, 4, 0, 0);
        // Encodes siteUrl rather than the invite URL used in convert.
        Bitmap codeBitmap = CommonUtils.createQrCode(ApiConfig.siteUrl, 80, 80, false);
        holder.itemView.<ImageView>findViewById(R.id.img_scan).setImageBitmap(codeBitmap);
    }

    /**
     * Returns the last clicked position, or 0 before any click.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }
}
