/*
 * MVP contract for paged user detail data. The presenter's loadData fetches one page, and the view
 * receives that page's items with the total page count.
 */
package com.nordefen.pandaman.view.home.contract

import com.zenvonix.networklib.base.BaseContract
import com.nordefen.pandaman.bean.UserDetailBean

/**
 * 用户数据详情
 */
interface UserDetailContract {
    interface IUserDetailView : BaseContract.BaseView {
        fun loadDataSuc(list: ArrayList<UserDetailBean>, totalPage: Int)
    }

    interface IUserDetailPresenter : BaseContract.BasePresenter<IUserDetailView> {
        fun loadData(page: Int)
    }
}
