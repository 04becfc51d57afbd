/*
 * An Int callback that ignores its argument, used where a listener is required.
 */
package com.nordefen.pandaman.view.gold.activity

object NoOpIntListener: Function1<Int, Unit> {
    override fun invoke(p1: Int) { // NOP
    }
}
