/*
 * MVP contract for a home banner screen. The presenter's getBannersReq requests banners, and the
 * view receives them through getBannersSuc.
 */
package com.nordefen.pandaman.view.home.contract

import com.zenvonix.networklib.base.BaseContract
import com.nordefen.pandaman.bean.response.RespHomeBanners

interface HomeAllHouseContract {
    interface IHomeAllHouseView : BaseContract.BaseView {
        fun getBannersSuc(data: RespHomeBanners)
    }

    interface IHomeAllHousePresenter : BaseContract.BasePresenter<IHomeAllHouseView> {
        fun getBannersReq()
    }
}
