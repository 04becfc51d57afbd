/*
 * Shows the result of a completed exchange, using a QuotaExchangeSucBean passed in the launching
 * intent under the key "data". initData fills the name, account, price, quantity and total text
 * views, and loads two images through GlideUtil. It also wires the save button, which stores the
 * picture shown in imgCode through CommonUtils.saveImageWithPermission. The base activity supplies
 * the layout id and title hook, and this screen gives it no loading frame.
 */
package com.nordefen.pandaman.view.gold.activity

import android.widget.ImageView
import android.widget.TextView
import com.flyco.roundview.RoundTextView
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.TitleNavigatorBar
import com.nordefen.pandaman.R
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.QuotaExchangeSucBean
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.util.GlideUtil

class ExchangeSuc :BaseLoadNoPresenterActivity(){
    private var can = false
    /**
     * Assigned only in initData, so any read before initData has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data : QuotaExchangeSucBean
    override fun initMyTitle() {
        CommonUtils.setupTitleBar("兑换成功",findViewById<TitleNavigatorBar>(R.id.customTitle),resources, this)
    }

    override fun initData() {
        // Throws if the intent has no extras, and the cast fails if "data" is absent or holds
        // another type.
        data = intent.extras!!.getSerializable("data") as QuotaExchangeSucBean
        findViewById<TextView>(R.id.tvName).text = ""
        findViewById<TextView>(R.id.tvWxName).text = ""
        findViewById<TextView>(R.id.tvPrice).text = ""
        findViewById<TextView>(R.id.tvNum).text = ""
        findViewById<TextView>(R.id.tvTotalPrice).text = ""
        GlideUtil.loadAvatar(mContext,findViewById<ImageView>(R.id.imgFace),data.avatar)
        GlideUtil.loadAvatar(mContext,findViewById<ImageView>(R.id.imgCode),data.wxImg)
        findViewById<TextView>(R.id.tvName).text = data.recName
        findViewById<TextView>(R.id.tvWxName).text = data.username
        findViewById<TextView>(R.id.tvPrice).text = data.price
        findViewById<TextView>(R.id.tvNum).text = data.number
        findViewById<TextView>(R.id.tvTotalPrice).text = data.allMoney

        // Saves what imgCode shows when the button is tapped, which is the wxImg picture once
        // Glide has loaded it, under the name "wxQrCode".
        findViewById<RoundTextView>(R.id.rtSavePic).setOnClickListener {
            CommonUtils.saveImageWithPermission(
                    this,
                    findViewById<ImageView>(R.id.imgCode),
                    "保存成功",
                    "拒绝将无法保存",
                    "wxQrCode"
            )
        }

    }

    /**
     * Returns null, so no FrameLayout4Loading is given to the base activity for this screen.
     */
    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.exchange_suc
    }

}
