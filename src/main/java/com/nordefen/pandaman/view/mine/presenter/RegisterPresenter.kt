package com.nordefen.pandaman.view.mine.presenter

import com.nordefen.pandaman.base.MyBasePresenter
import com.nordefen.pandaman.view.mine.contract.RegisterContract

/**
 * @description 注册
 */

class RegisterPresenter: MyBasePresenter<RegisterContract.IRegisterView>(), RegisterContract.IRegisterPresenter
