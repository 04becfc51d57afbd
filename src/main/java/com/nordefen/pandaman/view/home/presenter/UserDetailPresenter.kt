/*
 * Answers every loadData request, whatever the page, by immediately giving the view an empty list
 * and the value 2.
 */
package com.nordefen.pandaman.view.home.presenter

import com.nordefen.pandaman.base.MyBasePresenter
import com.nordefen.pandaman.view.home.contract.UserDetailContract

class UserDetailPresenter: MyBasePresenter<UserDetailContract.IUserDetailView>(), UserDetailContract.IUserDetailPresenter {

    override fun loadData(page: Int) {
        getView().loadDataSuc(arrayListOf(), 2)
    }
}
