/*
 * Shows a post's image URLs as thumbnails and opens a preview of the tapped image in an
 * ImagePopupHolder anchored to the tapped row. One popup is created per adapter and built once in
 * the constructor, and every row reuses it. A separate loadImage method fetches the image for a
 * given position synchronously and puts it straight into a holder's image view.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.zenvonix.commonlib.base.MyBaseAdapter;
import com.zenvonix.commonlib.weight.ImagePopupHolder;
import com.nordefen.pandaman.GlideApi;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.util.GlideUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class LeekCircleImgsAdapter extends MyBaseAdapter<String> {
    /**
     * Shared by all rows of this adapter; build() runs once in the constructor, before any row can
     * call show.
     */
    ImagePopupHolder imagePreviewDialog = new ImagePopupHolder(mContext);

    public LeekCircleImgsAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        imagePreviewDialog.build();
    }

    @Override
    protected void convertItem(ViewHolder holder, final String item, int position) {
        super.convertItem(holder, item, position);
        GlideUtil.loadImage(mContext, holder.getView(R.id.img_content)
                , item, false, 0, 0, 0);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is loaded into the shared popup before show, so each tap replaces
                // whatever the previous tap displayed.
                imagePreviewDialog.loadImage(item);
                imagePreviewDialog.show(holder.getConvertView());
            }
        });
    }

    /**
     * Blocks the calling thread for up to 5 seconds while Glide fetches the image at screen width;
     * on success the file is decoded and centre-cropped. An interruption, a failed load or a
     * timeout is only printed and leaves the view as it was. postion must be a valid index into
     * the data list.
     */
    public void loadImage(final RecyclerView.ViewHolder holder, final int postion) {
        String str = getData().get(postion);
        final ImageView img_content = holder.itemView.findViewById(R.id.img_content);
        try {
            File file = (File) GlideApi.withContext(mContext)
                    .load(str)
                    .submit(ScreenUtils.getScreenWidth(), 0)
                    .get(5L, TimeUnit.SECONDS);
            img_content.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            img_content.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
    }
}
