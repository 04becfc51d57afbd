/*
 * Empty view and presenter contracts for the call-phones screen, extending the shared MVP base.
 */
package com.nordefen.pandaman.view.mine.contract

import com.zenvonix.networklib.base.BaseContract

interface CallPhonesContract {

    interface ICallPhonesView: BaseContract.BaseView {

    }

    interface ICallPhonesPresenter: BaseContract.BasePresenter<CallPhonesContract.ICallPhonesView> {

    }

}
