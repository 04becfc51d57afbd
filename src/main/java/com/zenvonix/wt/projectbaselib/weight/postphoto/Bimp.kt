package com.zenvonix.wt.projectbaselib.weight.postphoto

/**
 * The photos picked so far, shared by the photo-picking views.
 */
object Bimp {
    @JvmField
    val tempSelectBitmap = ArrayList<ImageItem>()

    class ImageItem(var imagePath: String)
}
