/*
 * Declares the view and presenter pair for paged small message data, where BasePresenter's type
 * argument binds the presenter to ISmallMsgView.
 */
package com.nordefen.pandaman.view.gold.contract

import com.zenvonix.networklib.base.BaseContract
import com.nordefen.pandaman.bean.SmallMsgBean

interface SmallMsgContract {
    interface ISmallMsgView: BaseContract.BaseView{
        fun loadListDataSuc(list: ArrayList<SmallMsgBean>, totalPage: Int)
    }
    interface ISmallMsgPresenter: BaseContract.BasePresenter<ISmallMsgView>{
        fun loadData(page: Int)
    }
}
