/*
 * Fetches one page of small-message items, ten per page, for the view held by MyBasePresenter. A
 * success passes the item list and total_page to loadListDataSuc, and hideLoading calls handFail
 * with the requested page.
 */
package com.nordefen.pandaman.view.gold.presenter

import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.MyBasePresenter
import com.nordefen.pandaman.bean.PageData
import com.nordefen.pandaman.bean.SmallMsgBean
import com.nordefen.pandaman.view.gold.contract.SmallMsgContract

class SmallMsgPresenter :
    MyBasePresenter<SmallMsgContract.ISmallMsgView>(),
    SmallMsgContract.ISmallMsgPresenter {
    /**
     * 加载刷新
     * @param page Int
     */
    override fun loadData(page: Int) {
        PandamanApi.getInstance().getSmallMsgList(page, 10, mView.bindToLife(), object : LoadingCallback<PageData<ArrayList<SmallMsgBean>>>() {
            override fun onSuccess(t: BaseResult<PageData<ArrayList<SmallMsgBean>>>) {
                // A response whose inner list is null throws at the non-null assertion before the
                // view is called.
                getView().loadListDataSuc(t.data.data!!, t.data.total_page)
            }

            override fun hideLoading() {
                handFail("", page)
            }
        })
    }
}
