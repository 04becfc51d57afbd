/*
 * Carries one image URL and the on-screen bounds of its thumbnail for the preview library, and can
 * travel through a Parcel. The public constructor sets only url, so getBounds returns null unless
 * the object was rebuilt from a Parcel holding a Rect. writeToParcel and the private Parcel
 * constructor must keep the same order, url string first and Rect second, or values are read back
 * into the wrong fields.
 */
package com.zenvonix.wt.projectbaselib.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class BigPhotoBean implements IThumbViewInfo {
    /**
     * 图片地址
     */
    private String url;
    /**
     * 图片所在原布局位置的Rect信息
     */
    private Rect mBounds;//缩略图初始坐标

    public BigPhotoBean(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    /**************************************以下方法可以不看****************************************/
    private BigPhotoBean(Parcel in) {
        url = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(mBounds, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BigPhotoBean> CREATOR = new Parcelable.Creator<BigPhotoBean>() {
        @Override
        public BigPhotoBean createFromParcel(Parcel in) {
            return new BigPhotoBean(in);
        }

        @Override
        public BigPhotoBean[] newArray(int size) {
            return new BigPhotoBean[size];
        }
    };
}
