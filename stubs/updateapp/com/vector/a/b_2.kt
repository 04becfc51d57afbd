/* Stand-in for the update-app library's Kotlin callback (shrunk name b_2): the hooks of one update
 * check, read by UpdateAppManager.checkNewApp. */
package com.vector.a

import com.vector.update_app.UpdateAppBean
import com.vector.update_app.UpdateAppManager

class b_2 {
    var parse: (String) -> UpdateAppBean? = { null }
        private set
    var noNewApp: () -> Unit = {}
        private set
    var before: () -> Unit = {}
        private set
    var hasNewApp: (UpdateAppBean, UpdateAppManager) -> Unit = { _, manager -> manager.showDialogFragment() }
        private set

    /** Turns the server's answer into the update info. */
    fun parseJson(listener: (String) -> UpdateAppBean?) {
        parse = listener
    }

    fun noNewApp(listener: () -> Unit) {
        noNewApp = listener
    }

    /** Runs before the request goes out. */
    fun onBefore(listener: () -> Unit) {
        before = listener
    }

    /** By default shows the update dialog. */
    fun hasNewApp(listener: (UpdateAppBean, UpdateAppManager) -> Unit) {
        hasNewApp = listener
    }
}
