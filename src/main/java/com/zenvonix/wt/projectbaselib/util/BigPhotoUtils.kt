/*
 * Opens a paged full-size viewer for a list of image paths, or refuses when any path is unusable.
 * showBigPhoto wraps every path in a BigPhotoBean. If no path is empty or equal to "1.png", it
 * starts the preview library from the given activity at the given index with a numeric indicator.
 * Otherwise it shows a short toast and returns.
 */
package com.zenvonix.wt.projectbaselib.util

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.zenvonix.wt.projectbaselib.bean.BigPhotoBean

 class BigPhotoUtils {

    companion object PhotoViewerLauncher {

        fun showBigPhoto(act: Activity, photoList: ArrayList<String>, position: Int) {

            var has = false
            val mDate = ArrayList<BigPhotoBean>()
            for (path in photoList) {
                //  为查看详情构造bean
                val bean = BigPhotoBean(path)
                mDate.add(bean)
                //  有空路径或 1.png 时标记出错
                if (path.isEmpty() || path == "1.png") {
                    has = true
                }
            }

            //  有出错的图片时，不能进入查看大图
            if (has) {
                // One bad path blocks the whole list, even when position points at a valid image.
                ToastUtils.showShort("图片出错啦")
                return
            }
            com.previewlibrary.GPreviewBuilder
                    .from(act)
                    .setData(mDate)                       //设置要展示的图片数据源
                    .setCurrentIndex(position)                            //设置默认展示第几页
                    .setSingleFling(true)
                    .setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Number)  //设置指示器样式，当然是选数字样式
                    .start()
        }

    }

}
