/*
 * Fetches the home banners from PandamanApi with the view's lifecycle binding and routes the
 * outcome back to the view: the banner payload on success, an error message otherwise.
 */
package com.nordefen.pandaman.view.home.presenter

import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.ErrorCallback
import com.zenvonix.networklib.net.http.ResultException
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.MyBasePresenter
import com.nordefen.pandaman.bean.response.RespHomeBanners
import com.nordefen.pandaman.view.home.contract.HomeAllHouseContract

class HomeAllHousePresenter : MyBasePresenter<HomeAllHouseContract.IHomeAllHouseView>(), HomeAllHouseContract.IHomeAllHousePresenter {

    override fun getBannersReq() {
        PandamanApi.getInstance().getHomeBanners(mView.bindToLife(), object : ErrorCallback<RespHomeBanners> {

            override fun onSuccess(result: BaseResult<RespHomeBanners>?) {
                mView.getBannersSuc(result!!.data)
            }

            // The failure path and showError both end in the same view call, netError, so the view
            // receives errors through one channel.
            override fun onFailure(e: ResultException?) {
                mView.netError(e!!.msg)
            }

            override fun showError(message: String?) {
                mView.netError(message)
            }
        })
    }
}
