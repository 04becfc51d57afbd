/*
 * Empty register view and presenter contracts, with the presenter typed to that view.
 */
package com.nordefen.pandaman.view.mine.contract

import com.zenvonix.networklib.base.BaseContract

interface RegisterContract {

    interface IRegisterView: BaseContract.BaseView {

    }

    interface IRegisterPresenter: BaseContract.BasePresenter<IRegisterView> {

    }

}
