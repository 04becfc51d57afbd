/*
 * Presenter for the CallPhonesContract view, adding no members beyond what MyBasePresenter
 * provides.
 */
package com.nordefen.pandaman.view.mine.presenter

import com.nordefen.pandaman.base.MyBasePresenter
import com.nordefen.pandaman.view.mine.contract.CallPhonesContract

class CallPhonesPresenter: MyBasePresenter<CallPhonesContract.ICallPhonesView>(), CallPhonesContract.ICallPhonesPresenter
