/*
 * Fetches one page of quota-exchange items, ten per page, for the view held by MyBasePresenter. A
 * success hands the item list and total_page to loadListDataSuc, and hideLoading calls handFail
 * with the same page number.
 */
package com.nordefen.pandaman.view.gold.presenter

import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.MyBasePresenter
import com.nordefen.pandaman.bean.PageData
import com.nordefen.pandaman.bean.QuotaExchangeBean
import com.nordefen.pandaman.view.gold.contract.QuotaExchangeContract

class QuotaExchangePresenter :
    MyBasePresenter<QuotaExchangeContract.IQuotaExchangeView>(),
    QuotaExchangeContract.IQuotaExchangePresenter {
    /**
     * 加载刷新
     * @param page Int
     */
    override fun loadData(page: Int) {
        PandamanApi.getInstance().getQuotaExchangeList(page, 10, mView.bindToLife(), object : LoadingCallback<PageData<ArrayList<QuotaExchangeBean>>>() {
            override fun onSuccess(t: BaseResult<PageData<ArrayList<QuotaExchangeBean>>>) {
                // The non-null assertion means a response whose inner list is null throws here
                // instead of reaching the view.
                getView().loadListDataSuc(t.data.data!!, t.data.total_page)
            }

            override fun hideLoading() {
                handFail("", page)
            }
        })
    }
}
