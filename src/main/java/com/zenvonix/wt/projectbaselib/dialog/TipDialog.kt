package com.zenvonix.wt.projectbaselib.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * A message with one confirm button; confirming closes the dialog and runs onConfirm.
 */
class TipDialog(context: Context, message: String, onConfirm: () -> Unit) : AlertDialog(context) {
    init {
        setMessage(message)
        setButton(BUTTON_POSITIVE, "确定") { _, _ -> onConfirm() }
    }
}
