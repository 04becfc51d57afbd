/*
 * A no-op function object, passed where a callback is required.
 */
package com.zenvonix.wt.projectbaselib.util.update

object EmptyAction : () -> Unit {
    override fun invoke() {
    }

}
