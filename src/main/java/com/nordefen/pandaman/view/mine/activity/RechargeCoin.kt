/*
 * Shows a deposit screen: the user picks a coin type in a picker, then a network label in a
 * horizontal list, and the screen shows the matching deposit address as text and as a QR code,
 * with a copy button. initData wires the copy button, the label list and the picker, then starts
 * two requests: getData stores userData and draws the first label's address, and getDesc loads the
 * rules HTML into a WebView. labelList is shared by the adapter and the picker callback, which
 * refills it in place. setQrCode draws nothing until userData has arrived.
 */
package com.nordefen.pandaman.view.mine.activity

import android.support.v7.widget.LinearLayoutManager
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.zenvonix.wt.projectbaselib.util.DateUtils
import com.nordefen.pandaman.R
import com.nordefen.pandaman.adapter.RechargeLabelAdapter
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.CoinTypeBean
import com.nordefen.pandaman.bean.RechargeLabelBean
import com.nordefen.pandaman.bean.UserCenterBean
import com.nordefen.pandaman.bean.response.RespRichContent
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.util.NetParamsUtil
import kotlinx.android.synthetic.main.recharge_coin.*

class RechargeCoin : BaseLoadNoPresenterActivity() {
    private var pvData: OptionsPickerView<String>? = null
    private var labelAdapter: RechargeLabelAdapter? = null

    private var userData: UserCenterBean? = null
    private var labelList = arrayListOf<RechargeLabelBean>()
    private var nowSelectId = ""


    // Each coin type owns its network labels. Entry 0 (XMB, one ERC20 label with id "1") fills the
    // list on start.
    private var pvOData = arrayListOf(
        CoinTypeBean(
            "XMB", arrayListOf(
                RechargeLabelBean("ERC20", "1")

            )
        ),
        CoinTypeBean(
            "USDT", arrayListOf(
                RechargeLabelBean("ERC20", "2"),
                RechargeLabelBean("TRC20", "3")
            )
        )
    )
    // Coin names in the same order as pvOData, so picker row i is pvOData[i].
    private var pvList = arrayListOf<String>()


    override fun initMyTitle() {
        CommonUtils.setupSimpleTitleBar("充币", customTitle)
    }

    override fun initData() {
        rtCopy.setOnClickListener {
            NetParamsUtil.copyToClipboard(this, tvAddress.text.toString())
            ToastUtils.showShort("复制成功")
        }

        // Fill the list with clear and add, so the list handed to the adapter is the one later
        // refilled by the picker callback.
        labelList.clear()
        pvOData[0].data.forEach {
            labelList.add(it)
        }
        rvLabel.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // The callback gets a row position; its label's id is stored and its address is redrawn.
        labelAdapter = RechargeLabelAdapter(mContext, labelList) {
            nowSelectId = labelList[it].id
            setQrCode(labelList[it])
        }
        rvLabel.adapter = labelAdapter


        pvList.clear()
        pvOData.forEach { pvList.add(it.name) }
        llSelectMode.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // Built on the first tap only, then the same picker is reused.
            if (pvData == null)
                pvData = DateUtils.createPicker(mContext, pvOData, pvList) { coinType ->
                        tvSelectMode.text = coinType.name
                        labelList.clear()
                        coinType.data.forEach {
                            labelList.add(it)
                        }
                        // The list now holds another coin's labels, so the old selection is
                        // cleared before redrawing.
                        labelAdapter?.resetSelection()
                        labelAdapter?.notifyDataSetChanged()

                        // Show the new coin's first label, unless the coin has no labels.
                        if (labelList.isNotEmpty())
                            setQrCode(labelList[0])
                    }
            pvData?.show()
        }
        getData()
        getDesc()
    }

    fun getData() {
        PandamanApi.getInstance().getUserCenter(bindToLife(), object : LoadingCallback<UserCenterBean>() {
            override fun hideLoading() {
            }

            override fun onSuccess(t: BaseResult<UserCenterBean>) {
                t.data?.let { bean ->
                    userData = bean
                    // Indexes labelList[0] with no size check. The list holds XMB's ERC20 label,
                    // or the first label of the coin picked before the response came.
                    setQrCode(labelList[0])
                }
            }
        })
    }

    fun setQrCode(data: RechargeLabelBean? = null) {
        data?.let { bean ->
            userData?.let {
                var address = ""
                // "ERC20" gives tradeAddress and "TRC20" gives tronTradeAddress. Any other text
                // gives an empty address.
                address = when (bean.text) {
                    "ERC20" -> it.tradeAddress
                    "TRC20" -> it.tronTradeAddress
                    else -> ""
                }
                tvAddress.text = address
                // A square code 120 dp wide, converted to pixels.
                val maxSize = SizeUtils.dp2px(120f)
                imgCode.setImageBitmap(CommonUtils.createQrCode(address, maxSize, maxSize, false))
            }
        }
    }

    private fun getDesc() {
        // getData's hideLoading is empty, so this request alone hides the screen's loading state,
        // on success or through hideLoading.
        PandamanApi.getInstance().getRichContent("充币规则", bindToLife(), object : LoadingCallback<RespRichContent>() {
            override fun hideLoading() {
                this@RechargeCoin.hideLoading()
            }

            override fun onSuccess(t: BaseResult<RespRichContent>) {
                this@RechargeCoin.hideLoading()
                t.data.let {
                    CommonUtils.wrapHtmlBody(it.content).let { it2 ->
                        web2.loadDataWithBaseURL(null, it2, "text/html", "utf-8", null)
                    }
                }
            }
        })
    }


    override fun getFrameLoad(): FrameLayout4Loading? = null
    override fun getActivityLayoutId(): Int = R.layout.recharge_coin
}
