/* Stand-in for the update-app library's Kotlin callback (shrunk name b_2): the hooks of one update
 * check, read by UpdateAppManager.a. */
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
    var hasNewApp: (UpdateAppBean, UpdateAppManager) -> Unit = { _, manager -> manager.aBY() }
        private set

    /** parseJson: turns the server's answer into the update info. */
    fun a(listener: (String) -> UpdateAppBean?) {
        parse = listener
    }

    /** noNewApp */
    fun d(listener: () -> Unit) {
        noNewApp = listener
    }

    /** onBefore: runs before the request goes out. */
    fun c(listener: () -> Unit) {
        before = listener
    }

    /** hasNewApp; by default shows the update dialog. */
    fun c(listener: (UpdateAppBean, UpdateAppManager) -> Unit) {
        hasNewApp = listener
    }
}
