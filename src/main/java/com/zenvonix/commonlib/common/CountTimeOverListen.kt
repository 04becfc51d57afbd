/*
 * Keeps one process-wide mutable map from string keys to no-argument IOverOnClick callbacks.
 */
package com.zenvonix.commonlib.common

class CountTimeOverListen {


    companion object {
        public var iOverOnClickList: HashMap<String, IOverOnClick> = HashMap<String,IOverOnClick>()
    }

    interface IOverOnClick {
        fun overOnClick()
    }



}
