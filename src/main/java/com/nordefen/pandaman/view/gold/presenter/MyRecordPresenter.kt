/*
 * Loads record data for the MyRecord view through the shared API. The request takes no page. A
 * success forwards the result to loadListDataSuc with a fixed 1 as the second argument.
 * hideLoading passes the requested page to handFail.
 */
package com.nordefen.pandaman.view.gold.presenter

import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.MyBasePresenter
import com.nordefen.pandaman.bean.MyRecordBean
import com.nordefen.pandaman.view.gold.contract.MyRecordContract

class MyRecordPresenter :
    MyBasePresenter<MyRecordContract.IMyRecordView>(),
    MyRecordContract.IMyRecordPresenter {
    /**
     * 加载刷新
     * @param page Int
     */
    override fun loadData(page: Int) {
        PandamanApi.getInstance().getMyRecord(mView.bindToLife(), object : LoadingCallback<MyRecordBean>() {
            override fun onSuccess(t: BaseResult<MyRecordBean>) {
                getView().loadListDataSuc(t.data, 1)
            }

            override fun hideLoading() {
                handFail("", page)
            }
        })
    }
}
