package com.nordefen.pandaman.base

import android.app.Activity
import android.content.Context
import com.zenvonix.commonlib.base.BaseActivity
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseContract

/**
 * A screen without a presenter. The subclass gives its layout, title, view and data hooks (run in
 * that order from onCreate) and an optional loading frame; lifecycle binding, the event bus
 * (classes marked RuntimeTypeMarker) and the loading dialog come from [BaseActivity].
 */
abstract class BaseLoadNoPresenterActivity : BaseActivity<BaseContract.BasePresenter<*>>() {

    protected val mContext: Context get() = this
    protected val mActivity: Activity get() = this

    private var frameLoad: FrameLayout4Loading? = null

    abstract fun getActivityLayoutId(): Int

    abstract fun initMyTitle()

    open fun initView() {}

    abstract fun initData()

    /** Where loading shows; null means the loading dialog. */
    abstract fun getFrameLoad(): FrameLayout4Loading?

    override fun getLayoutResId() = getActivityLayoutId()

    override fun createPresenter(): BaseContract.BasePresenter<*>? = null

    override fun initListeners() {}

    override fun initToolbar() = initMyTitle()

    override fun initViews() {
        frameLoad = getFrameLoad()
        initView()
        initData()
    }

    override fun showLoading() = frameLoad?.showLoading() ?: super.showLoading()

    override fun hideLoading() = frameLoad?.hideAll() ?: super.hideLoading()

    override fun onRetry() {}
}
