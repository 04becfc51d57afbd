/*
 * Shows a wallet screen with three balances, a list area and navigation entries. initMyData sets
 * each balance to a placeholder and wires taps to navigation targets. It then starts a two-step
 * load: a settings request runs first, and only when it succeeds is the user center data requested
 * and used to fill the balances. The base class drives the list through the getters below, but
 * getData hands back an empty page on every call.
 */
package com.nordefen.pandaman.view.mine.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.TextView
import com.flyco.roundview.RoundTextView
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.SuperSwipeRefreshLayout
import com.zenvonix.commonlib.weight.TitleNavigatorBar
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.R
import com.nordefen.pandaman.ResourceIds.ViewIds
import com.nordefen.pandaman.adapter.MyWalletAdapter
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseListNoMVPActivity
import com.nordefen.pandaman.bean.BalanceRecordBean
import com.nordefen.pandaman.bean.UserCenterBean
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.CommonUtils

class MyWallet : BaseListNoMVPActivity<BalanceRecordBean>() {
    /**
     * The same instance is returned by getList and given to the adapter, so whatever the base
     * class puts in this list is what the adapter shows.
     */
    private val mList: ArrayList<BalanceRecordBean> = ArrayList()

    override fun getRecyclerView(): RecyclerView {
        return findViewById(ViewIds.rvCustom)
    }

    override fun getRecycleRefreshView(): SuperSwipeRefreshLayout {
        return findViewById(ViewIds.refresh_content)
    }

    override fun getLineManager(): LinearLayoutManager {
        return LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
    }

    override fun getList(): ArrayList<BalanceRecordBean> {
        return mList
    }

    override fun getFrameLoad(): FrameLayout4Loading {
        return findViewById(ViewIds.frame_load)
    }

    private var mAdapter: MyWalletAdapter? = null
    override fun getAdapter(): RecyclerView.Adapter<*>? {
        // Builds the adapter on the first call and caches it in mAdapter, so later calls return
        // the same adapter bound to mList rather than a new one.
        return mAdapter ?: MyWalletAdapter(mContext, mList).also {
            mAdapter = it
        }
    }

    override fun initTitle() {
        val customTitle: TitleNavigatorBar = findViewById(ViewIds.customTitle)
        CommonUtils.setupTitleBar("总钱包", customTitle, resources, this)
    }

    override fun initMyView() {
    }

    override fun initMyData() {
        // These placeholder values stay on screen if either request fails or the response data is
        // null.
        findViewById<TextView>(ViewIds.tvMoney).text = "0.000"
        findViewById<TextView>(ViewIds.tvMoney2).text = "0.000"
        findViewById<TextView>(ViewIds.tvMoney3).text = "0.000"
        findViewById<RoundTextView>(ViewIds.tvRecharge).setOnClickListener {
            AppNavigator.navigator.navigateToRecharge(mContext)
        }
        findViewById<RoundTextView>(ViewIds.tvExchange).setOnClickListener {
            AppNavigator.navigator.navigateToExchange(mContext)
        }
        findViewById<RoundTextView>(ViewIds.tvWithdraw).setOnClickListener {
            AppNavigator.navigator.navigateToWithdraw(mContext)
        }
        findViewById<LinearLayout>(ViewIds.llPromotion).setOnClickListener {
            AppNavigator.navigator.navigateToPromotion(mContext)
        }
        findViewById<LinearLayout>(ViewIds.llStockRight).setOnClickListener {
            AppNavigator.navigator.navigateToStockRight(mContext)
        }
        findViewById<LinearLayout>(ViewIds.llInterest).setOnClickListener {
            AppNavigator.navigator.navigateToInterest(mContext)
        }
        findViewById<LinearLayout>(ViewIds.llGold).setOnClickListener {
            AppNavigator.navigator.navigateToGold(mContext)
        }
        // Runs after the listeners are attached, so the buttons work while the balances are still
        // loading.
        getNetData()
    }

    // Loads the wallet balances after the first request has succeeded.
    private fun getNetData() {
        showLoading()
        // The same binding is passed to both the outer and the nested request, so each one is tied
        // to this activity.
        val lifecycle = bindToLife<Any>()
        PandamanApi.getInstance().fetchSettings(
            lifecycle,
            object : LoadingCallback<String>() {
                override fun hideLoading() {
                    this@MyWallet.hideLoading()
                }

                // The settings payload in t is not read here; its success only triggers the user
                // center request.
                override fun onSuccess(t: BaseResult<String>) {
                    PandamanApi.getInstance().getUserCenter(
                        lifecycle,
                        object : LoadingCallback<UserCenterBean>() {
                            override fun hideLoading() {
                                this@MyWallet.hideLoading()
                            }

                            override fun onSuccess(t: BaseResult<UserCenterBean>) {
                                // Hides the loading view directly on success, in addition to the
                                // hideLoading override the callback may invoke.
                                this@MyWallet.hideLoading()
                                // With null data this block is skipped and the balances keep their
                                // placeholder text.
                                t.data?.apply {
                                    findViewById<TextView>(ViewIds.tvMoney).text = totalUSDT
                                    findViewById<TextView>(ViewIds.tvMoney2).text = totalXMB
                                    findViewById<TextView>(ViewIds.tvMoney3).text = canWithdrawXMB
                                }
                            }
                        })
                }
            })
    }

    override fun getData(curPage: Int, pageSize: Int) {
        // Ignores curPage and pageSize and reports an empty page for every request, so this list
        // gets no records from here.
        onDataLoaded(ArrayList())
    }

    /**
     * Supplies the layout that holds every view id looked up above.
     */
    override fun getLayoutId() = R.layout.my_wallet
}
