/* Stand-in for the Anko library: bundleOf, also under its shrunk facade name ab.i. */
package org.jetbrains.anko

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** A Bundle holding each pair; a value of another type than these throws IllegalArgumentException. */
fun bundleOf(vararg params: Pair<String, Any?>): Bundle {
    val b = Bundle()
    for ((k, v) in params) {
        when (v) {
            null -> b.putString(k, null)
            is String -> b.putString(k, v)
            is Int -> b.putInt(k, v)
            is Long -> b.putLong(k, v)
            is Boolean -> b.putBoolean(k, v)
            is Double -> b.putDouble(k, v)
            is Float -> b.putFloat(k, v)
            is CharSequence -> b.putCharSequence(k, v)
            is Parcelable -> b.putParcelable(k, v)
            is Serializable -> b.putSerializable(k, v)
            else -> throw IllegalArgumentException("Unsupported bundle value for $k: ${v.javaClass.name}")
        }
    }
    return b
}

object ab {
    /** bundleOf */
    fun i(vararg params: Pair<String, Any?>): Bundle = bundleOf(*params)
}
