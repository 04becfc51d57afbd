/*
 * Declares pages that expose an optional nullable FrameLayout4Loading.
 */
package com.nordefen.pandaman.base

import com.zenvonix.commonlib.weight.FrameLayout4Loading

 interface PageInterface {
    open val frameLoad: FrameLayout4Loading?
 }
