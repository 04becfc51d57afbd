/*
 * Picker-dialog callback for the third photo row; received paths are discarded.
 */
package com.nordefen.pandaman.view.mine.activity

//具名函数

internal object NameAuthPhotoThreeCallback : (String) -> Unit {
    override fun invoke(path: String) {
        onPathSelected(path)
    }

    private fun onPathSelected(path: String) {

    }
}
