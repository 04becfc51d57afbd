/*
 * Shows the details of one quota exchange record, fetched by the id passed in the launching
 * intent. initData reads the id, creates the popup, blanks the six labels and then calls getData,
 * which shows loading and asks PandamanApi for the record through a DataCallback. On success the
 * callback fills the labels and only then wires the two click targets, so neither the popup nor
 * the onward navigation works before data has arrived. The callback keeps its own reference to the
 * activity and sends every hideLoading back to it.
 */
package com.nordefen.pandaman.view.home.activity

import android.widget.LinearLayout
import android.widget.TextView
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.TitleNavigatorBar
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.R
import com.nordefen.pandaman.ResourceIds
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.QuotaExchangeBean
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.weight.pop.PopShowWxCode

/**
 * 额度兑换详情
 */

class QuotaExchangeDetail : BaseLoadNoPresenterActivity() {


    /**
     * Created in initData and only shown from the llRight click handler that a successful load
     * sets up.
     */
    var pop: PopShowWxCode? = null
    /**
     * Filled from the GO_ID extra in initData; getData must run after that, because it sends this
     * value as the request key.
     */
    var id = ""

    override fun initMyTitle() {
        CommonUtils.setupSimpleTitleBar("额度兑换详情", findViewById<TitleNavigatorBar>(ResourceIds.id.customTitle))
    }

    override fun initData() {
        id = intent.getStringExtra("GO_ID")
        pop = PopShowWxCode(mActivity) {

        }
        // Blanked before the request so nothing but loaded values is shown; DataCallback later
        // fills the same tvLabel1 to tvLabel6 in this order.
        findViewById<TextView>(ResourceIds.id.tvLabel1).text = ""
        findViewById<TextView>(ResourceIds.id.tvLabel2).text = ""
        findViewById<TextView>(ResourceIds.id.tvLabel3).text = ""
        findViewById<TextView>(ResourceIds.id.tvLabel4).text = ""
        findViewById<TextView>(ResourceIds.id.tvLabel5).text = ""
        findViewById<TextView>(ResourceIds.id.tvLabel6).text = ""

        getData()

    }

    /**
     * Can be called again to reload; each call shows loading and registers a fresh DataCallback
     * for the current id.
     */
    fun getData() {
        showLoading()
        PandamanApi.getInstance()
                .getQuotaExchange(id, bindToLife(), DataCallback(this))
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.quota_exchange_detail
    }

    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

    /**
     * Holds the activity explicitly because a nested class has no implicit outer reference.
     */
    private class DataCallback internal constructor(private val detail: QuotaExchangeDetail) : LoadingCallback<QuotaExchangeBean>() {

        override fun onSuccess(t: BaseResult<QuotaExchangeBean>) {
            detail.hideLoading()
            val data = t.data
            detail.findViewById<TextView>(ResourceIds.id.tvLabel1).text = data.recName
            detail.findViewById<TextView>(ResourceIds.id.tvLabel2).text = data.exchangePrice
            detail.findViewById<TextView>(ResourceIds.id.tvLabel3).text = data.exchangeNum
            detail.findViewById<TextView>(ResourceIds.id.tvLabel4).text = data.exchangeTotalprice
            detail.findViewById<TextView>(ResourceIds.id.tvLabel5).text = data.purchase
            detail.findViewById<TextView>(ResourceIds.id.tvLabel6).text = data.endDate

            // Each successful load replaces this listener, so the popup always gets the imageUrl
            // of the latest record.
            detail.findViewById<LinearLayout>(ResourceIds.id.llRight).setOnClickListener {
                detail.pop?.setData(data.imageUrl)
                detail.pop?.show(detail.findViewById<LinearLayout>(ResourceIds.id.llRight))
            }
            // Exchanging the listed amount goes through the eligibility check first.
            detail.findViewById<TextView>(R.id.tvExchange).setOnClickListener {
                // A null userId is sent as an empty string; the other four values go through
                // unchanged.
                AppNavigator.openQuotaExchangeRuler(detail, data.userId.orEmpty(), data.quoId, data.exchangeNum, data.exchangeTotalprice)
            }
        }

        /**
         * Routes the callback's own hideLoading to the activity, matching the call at the start of
         * onSuccess.
         */
        override fun hideLoading() {
            detail.hideLoading()
        }

    }

}
