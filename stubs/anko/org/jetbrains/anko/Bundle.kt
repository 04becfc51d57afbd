/* Stand-in for the Anko library: bundleOf. */
package org.jetbrains.anko

import android.os.Bundle

/** A Bundle holding each pair; callers pass String values only. */
fun bundleOf(vararg params: Pair<String, Any?>): Bundle {
    val b = Bundle()
    for ((k, v) in params) b.putString(k, v as String?)
    return b
}
