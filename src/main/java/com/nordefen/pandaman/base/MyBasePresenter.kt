/*
 * Base presenter with shared failure handling: page 1 or the default -1 shows a full-screen
 * no-data or failure state, while later pages only call netError so the loaded list stays.
 */
package com.nordefen.pandaman.base

import com.blankj.utilcode.util.ToastUtils
import com.zenvonix.networklib.base.BaseContract
import com.zenvonix.networklib.base.BasePresenter
import com.zenvonix.networklib.net.http.ResultException

open class MyBasePresenter<T : BaseContract.BaseView>:BasePresenter<T>() {



    fun handError(msg: ResultException,isToast: Boolean = true,page:Int = -1) {
        when(msg.errCode){
            // Codes 401 and 404 count as no data rather than as a failure.
            401,404 -> if (page==1 || page == -1) view.showNoData() else view.netError("")
            else -> if (page == 1 || page == -1) view.showFaild(msg.msg) else view.netError("")
        }
        if (isToast){
            ToastUtils.showShort(msg.msg)
        }
    }


    fun handFail(msg: String, page: Int = -1) {
        if (page == 1 || page == -1) view.showFaild(msg) else view.netError("")
    }

}
