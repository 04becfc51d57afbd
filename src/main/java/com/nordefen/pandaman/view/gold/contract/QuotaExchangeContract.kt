/*
 * Declares the view and presenter pair for paged quota exchange data, where the view receives each
 * page's items as an ArrayList with the total page count.
 */
package com.nordefen.pandaman.view.gold.contract

import com.zenvonix.networklib.base.BaseContract
import com.nordefen.pandaman.bean.QuotaExchangeBean

interface QuotaExchangeContract {
    interface IQuotaExchangeView: BaseContract.BaseView{
        fun loadListDataSuc(list: ArrayList<QuotaExchangeBean>, totalPage: Int)
    }
    interface IQuotaExchangePresenter: BaseContract.BasePresenter<IQuotaExchangeView>{
        fun loadData(page: Int)
    }
}
