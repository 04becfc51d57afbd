/*
 * Grid adapter for choosing images to upload: one cell per image path, plus a trailing placeholder
 * cell while fewer than nine images are chosen. Deleting a cell does not change the list here; it
 * posts an EventBus event with code 17 and the position, and the receiver is expected to update
 * images and refresh the grid.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvonix.commonlib.base.EventBusHelper;
import com.zenvonix.commonlib.event.EventMessage;
import com.nordefen.pandaman.R;

import java.util.List;

public class UploadImageAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> images;
    private LayoutInflater inflater;

    public UploadImageAdapter(Context mContext, List<String> images) {
        this.mContext = mContext;
        this.images = images;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Example: 3 images give 4 cells (3 plus placeholder); 9 images give 10, which is over the
        // limit, so 9 cells and no placeholder; null gives only the placeholder.
        int count = images != null ? images.size() + 1 : 1;
        if (count > 9) {
            return images.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below images.size(); the placeholder cell has no item.
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, so no state from a recycled cell carries over.
        convertView = inflater.inflate(R.layout.item_grid_upload_imgs, parent, false);
        ImageView imgSel = convertView.findViewById(R.id.img_sel);
        ImageView imgDel = convertView.findViewById(R.id.img_delete);

        // Positions past the last image are the placeholder: it shows the upload icon and hides
        // the delete button.
        if (position < images.size()) {
            String imageUrl = images.get(position);
            Glide.with(mContext).load(imageUrl).into(imgSel);
            imgDel.setVisibility(View.VISIBLE);
        } else {
            imgSel.setImageResource(R.mipmap.ic_upload_imgs_placeor);
            imgDel.setVisibility(View.GONE);
        }

        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // event code 17: remove the image at this position
                EventBusHelper.postEvent(new EventMessage<>(17, Integer.valueOf(position)));

            }
        });
        return convertView;
    }
}
