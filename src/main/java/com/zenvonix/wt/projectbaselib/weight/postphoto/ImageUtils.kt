package com.zenvonix.wt.projectbaselib.weight.postphoto

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.support.v4.app.Fragment
import com.blankj.utilcode.util.UriUtils

/**
 * Takes a photo with the camera and crops it. The photo and the crop are written to new
 * MediaStore entries, so no file URI leaves the app. Results come back to the activity or fragment
 * that asked.
 */
class ImageUtils private constructor() {
    private var activity: Activity? = null
    private var fragment: Fragment? = null
    private var photoUri: Uri? = null
    private var cropUri: Uri? = null

    /** The file of the last crop. */
    val protraitPath: String?
        get() = cropUri?.let { UriUtils.uri2File(it)?.absolutePath }

    /** Type 1 opens the camera, answering with request code 1; context must be an Activity. */
    fun selectPhoneType(type: Int, context: Context) {
        activity = context as Activity
        fragment = null
        open(type)
    }

    fun selectPhoneType(type: Int, fragment: Fragment?) {
        this.fragment = fragment
        activity = fragment?.activity
        open(type)
    }

    private fun open(type: Int) {
        if (type != 1) return
        photoUri = newImageUri()
        start(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri), 1)
    }

    /** Crops the last photo to a square of width pixels, answering with requestCode. */
    fun startActionCrop(width: Int, requestCode: Int) {
        cropUri = newImageUri()
        start(Intent("com.android.camera.action.CROP")
            .setDataAndType(photoUri, "image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            .putExtra("crop", "true")
            .putExtra("aspectX", 1)
            .putExtra("aspectY", 1)
            .putExtra("outputX", width)
            .putExtra("outputY", width)
            .putExtra(MediaStore.EXTRA_OUTPUT, cropUri), requestCode)
    }

    private fun newImageUri(): Uri? =
        activity?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())

    private fun start(intent: Intent, requestCode: Int) {
        if (fragment != null) fragment!!.startActivityForResult(intent, requestCode)
        else activity?.startActivityForResult(intent, requestCode)
    }

    companion object {
        private val instance = ImageUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
