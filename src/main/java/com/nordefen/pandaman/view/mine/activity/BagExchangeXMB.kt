/*
 * A list screen for exchanges built on the list base activity, which calls getData for each page
 * and reads results through getList. The list mList is shared with a BagExchangeAdapter that is
 * created once, the first time getAdapter is called. A horizontal label row offers two ids, "1"
 * and "2". Tapping a label passes its id to the list adapter and then refreshes. An event with
 * code 4097 fills the pay-password popup and shows it anchored on the label row.
 */
package com.nordefen.pandaman.view.mine.activity

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.zenvonix.commonlib.model.EventMessage
import com.zenvonix.commonlib.util.RuntimeTypeMarker
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.nordefen.pandaman.R
import com.nordefen.pandaman.adapter.BagExchangeAdapter
import com.nordefen.pandaman.adapter.BagExchangeXMBTopAdapter
import com.nordefen.pandaman.base.BaseListNoMVPActivity
import com.nordefen.pandaman.bean.BagExchangeBean
import com.nordefen.pandaman.bean.RechargeLabelBean
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.weight.pop.PopPayPwd
import kotlinx.android.synthetic.main.bag_exchange_xmb.*

@RuntimeTypeMarker
class BagExchangeXMB : BaseListNoMVPActivity<BagExchangeBean>() {
    private var mAdapter: BagExchangeAdapter? = null
    private var labelAdapter: BagExchangeXMBTopAdapter? = null
    override fun getRecyclerView(): RecyclerView = rvCustom

    override fun getRecycleRefreshView() = refresh_content

    override fun getLineManager() = run {
        LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    // This is the same instance the adapter gets at creation, so whatever goes into it through
    // getList is what the adapter shows.
    private var mList = ArrayList<BagExchangeBean>()
    override fun getList(): ArrayList<BagExchangeBean> = mList

    override fun getFrameLoad(): FrameLayout4Loading = frame_load

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        // Built lazily once, so repeated getAdapter calls return one adapter bound to mList.
        if (mAdapter == null) {
            mAdapter = BagExchangeAdapter(mContext, mList)
        }
        return mAdapter
    }
    var popBuy: PopPayPwd<BagExchangeXMB>? = null

    override fun getLayoutId() = R.layout.bag_exchange_xmb

    override fun initTitle() = CommonUtils.setupSimpleTitleBar("兑换", customTitle)
    private var labelList = arrayListOf(
        RechargeLabelBean("我要买", "1"),
        RechargeLabelBean("我要卖", "2")
    )
    var nowId = ""
    override fun initMyView() {
        frame_load.setBackgroundColor(Color.parseColor("#F7F7F7"))
        popBuy = PopPayPwd(this) {}
        rvLabel.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        labelAdapter = BagExchangeXMBTopAdapter(
            mContext,
            labelList,
            { position ->
                nowId = labelList[position].id
                mAdapter?.changeSelectId(nowId)
                showLoadingAndRefresh()
            })
        rvLabel.adapter = labelAdapter
    }


    // curPage and pageSize are not used. Each call delivers two default beans.
    override fun getData(curPage: Int, pageSize: Int) {
        onDataLoaded(arrayListOf(BagExchangeBean(), BagExchangeBean()))
    }

    override fun initMyData() {
    }

    override fun onEventBusCome(event: EventMessage<*>?) {
        super.onEventBusCome(event)
        // The !! throws if the event is null. Other codes are left to the super call above.
        if (event!!.code == 4097) {
            popBuy?.setData("1.000", "2", bindToLife<Any>())
            // The lambda shows any string the popup passes back as a short toast.
            popBuy?.show(rvLabel, 6) { ToastUtils.showShort(it) }
        }
    }
}
