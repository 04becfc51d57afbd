/*
 * Declares a view and presenter pair for paged record data, bound together through BasePresenter's
 * type argument.
 */
package com.nordefen.pandaman.view.gold.contract

import com.zenvonix.networklib.base.BaseContract
import com.nordefen.pandaman.bean.MyRecordBean

interface MyRecordContract {
    interface IMyRecordView: BaseContract.BaseView{
        /**
         * Receives a single bean for the page rather than a list.
         */
        fun loadListDataSuc(bean: MyRecordBean, totalPage: Int)
    }

    interface IMyRecordPresenter: BaseContract.BasePresenter<IMyRecordView>{
        fun loadData(page: Int)
    }
}
