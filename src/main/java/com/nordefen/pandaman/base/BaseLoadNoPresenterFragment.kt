package com.nordefen.pandaman.base

import android.os.Bundle
import android.view.View
import com.zenvonix.commonlib.base.BaseFragment
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseContract

/**
 * A fragment without a presenter. The subclass gives its layout, an optional loading frame and
 * [initData], which runs once the view exists; mContext, mActivity, lifecycle binding and the
 * event bus come from [BaseFragment].
 */
abstract class BaseLoadNoPresenterFragment : BaseFragment<BaseContract.BasePresenter<*>>() {

    private var frameLoad: FrameLayout4Loading? = null

    abstract fun getFragmentLayoutId(): Int

    /** Where loading shows; null means the loading dialog. */
    abstract fun getFrameLoad(): FrameLayout4Loading?

    abstract fun initData()

    override fun getLayoutResId() = getFragmentLayoutId()

    override fun createPresenter(): BaseContract.BasePresenter<*>? = null

    override fun initListeners() {}

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        frameLoad = getFrameLoad()
        initData()
    }

    override fun showLoading() = frameLoad?.showLoading() ?: super.showLoading()

    override fun hideLoading() = frameLoad?.hideAll() ?: super.hideLoading()

    override fun onRetry() {}
}
