package com.nordefen.pandaman.view.gold.fragment

import com.zenvonix.commonlib.base.EventBusHelper
import com.zenvonix.commonlib.event.EventMessage
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.nordefen.pandaman.R
import com.nordefen.pandaman.base.BaseLoadNoPresenterFragment
import com.nordefen.pandaman.bean.VipTypeBean
import com.nordefen.pandaman.constant.VipStatus
import kotlinx.android.synthetic.main.top_vip_item_fragment.*

/**
 * One member type in BecomeVip's carousel (arguments "title" and "data"): its name, whether the
 * user holds it (from [VipStatus]), and the buy button, which posts event 4102 with the type's id
 * for BecomeVip to take payment.
 */
class TopVipItemFragment : BaseLoadNoPresenterFragment() {

    override fun getFragmentLayoutId(): Int = R.layout.top_vip_item_fragment

    override fun getFrameLoad(): FrameLayout4Loading? = null

    override fun initData() {
        val bean = arguments!!.getSerializable("data") as VipTypeBean
        val held = VipStatus.memberId == bean.id
        tvVipName.text = arguments!!.getString("title")
        tvVipState.text = if (held) "有效期至 ${VipStatus.endTime}" else "未开通"
        rtBuy.text = if (held) "续费" else "立即开通"
        rtBuy.setOnClickListener { EventBusHelper.postEvent(EventMessage(4102, bean.id.toString())) }
    }
}
