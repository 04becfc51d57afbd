/*
 * Picker-dialog callback for the first photo row; received paths are discarded.
 */
package com.nordefen.pandaman.view.mine.activity

//具名函数

internal object NameAuthPhotoOneCallback : (String) -> Unit {
    override fun invoke(path: String) {
        onPathSelected(path)
    }

    private fun onPathSelected(path: String) {

    }
}
