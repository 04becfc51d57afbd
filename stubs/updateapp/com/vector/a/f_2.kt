/* Stand-in for the update-app library's Kotlin entry (shrunk f_2.a for Activity.updateApp): makes
 * the UpdateAppManager for url and lets init configure it. */
package com.vector.a

import android.app.Activity
import com.vector.update_app.HttpManager
import com.vector.update_app.UpdateAppManager

object f_2 {
    fun a(activity: Activity, url: String, http: HttpManager, init: UpdateAppManager.() -> Unit): UpdateAppManager =
        UpdateAppManager(activity, url, http).apply(init)
}
