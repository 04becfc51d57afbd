/*
 * Loads one record by the id in the "GO_ID" intent extra and shows five of its fields in tvLabel1
 * to tvLabel5. initData clears the labels and then calls getData. getData shows the loading state,
 * requests the record, and fills the labels on success.
 */
package com.nordefen.pandaman.view.home.activity

import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.SmallMsgBean
import com.nordefen.pandaman.util.CommonUtils
import kotlinx.android.synthetic.main.small_msg_detail.*

class SmallMsgDetail : BaseLoadNoPresenterActivity() {
    var id = ""
    override fun getActivityLayoutId(): Int = R.layout.small_msg_detail

    override fun getFrameLoad(): FrameLayout4Loading? = null

    override fun initMyTitle() {
        CommonUtils.setupSimpleTitleBar("小道消息详情",customTitle)
    }

    override fun initData() {
        id=intent.getStringExtra("GO_ID")
        // The labels are blanked before the request so that nothing is shown until the response
        // arrives.
        tvLabel1.setText("")
        tvLabel2.setText("")
        tvLabel3.setText("")
        tvLabel4.setText("")
        tvLabel5.setText("")
        getData()
    }

    // Both onSuccess and the callback's hideLoading call the activity's hideLoading, so the
    // loading state started here is cleared.
    fun getData() {
        showLoading()
        PandamanApi.getInstance().getSmallMsg(id,bindToLife(),object : LoadingCallback<SmallMsgBean>(){
            override fun onSuccess(t: BaseResult<SmallMsgBean>) {
                this@SmallMsgDetail.hideLoading()
                var data=t.data
                // The mapping is fixed: recName, price, endPrice, upPrpo and addTime go to labels
                // one to five.
                tvLabel1.setText(data.recName)
                tvLabel2.setText(data.price)
                tvLabel3.setText(data.endPrice)
                tvLabel4.setText(data.upPrpo)
                tvLabel5.setText(data.addTime)
            }

            override fun hideLoading() {
                this@SmallMsgDetail.hideLoading()
            }
        })
    }
}
