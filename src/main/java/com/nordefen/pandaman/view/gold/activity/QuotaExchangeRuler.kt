/*
 * Activity screen that shows whether the user meets three quota-exchange requirements and lets
 * them submit an exchange with a payment password. initData reads four intent extras, builds the
 * password popup, wires the exchange button, then sets the initial button look and fetches the
 * rules. The rules callback colours the three requirement rows, sets the shared `can` flag and
 * renders the returned HTML into web2. A click opens the popup only while `can` is true, and the
 * popup's callback submits the purchase and opens the success screen.
 */
package com.nordefen.pandaman.view.gold.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.flyco.roundview.RoundLinearLayout
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.TitleNavigatorBar
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.just.agentwebX5.AgentWebX5
import com.nordefen.pandaman.R
import com.nordefen.pandaman.ResourceIds
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.QuotaExchangeRulerBean
import com.nordefen.pandaman.bean.QuotaExchangeSucBean
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.weight.pop.PopPayPwd
import kotlinx.android.synthetic.main.quota_change_ruler.*

class QuotaExchangeRuler : BaseLoadNoPresenterActivity() {
    override fun getActivityLayoutId(): Int = R.layout.quota_change_ruler

    // Returning null means the base class gets no FrameLayout4Loading for this screen.
    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

    override fun initMyTitle() {
        CommonUtils.setupTitleBar("额度兑换",this.findViewById<TitleNavigatorBar>(ResourceIds.ViewIds.customTitle),resources,this)

    }

    var userId:String = ""
    var quotaId:String = ""
    var number:String = ""
    var totalPrice:String = ""
    lateinit var popPay: PopPayPwd<QuotaExchangeRuler>
    override fun initData() {
        // userId, quotaId and number are passed unchanged to submitQuotaPurchase, and totalPrice
        // goes to the popup through setData.
        userId = intent.getStringExtra("GO_ID")
        quotaId = intent.getStringExtra("GO_ID2")
        number = intent.getStringExtra("NUM")
        totalPrice = intent.getStringExtra("GO_PRICE")

        popPay = PopPayPwd<QuotaExchangeRuler>(this){

        }
        tvQuotaExchange.setOnClickListener {
            // `can` starts as true, so until the rules response arrives the button still opens the
            // popup.
            if (can){
                popPay.setData(totalPrice,"1",bindToLife<Any>())
                // The lambda gets the password entered in the popup and sends it with the purchase
                // request.
                popPay.open(tvQuotaExchange,6){pwd->
                    showLoading()
                    PandamanApi.getInstance().submitQuotaPurchase(userId,quotaId,number,pwd,bindToLife<QuotaExchangeSucBean>(),object : LoadingCallback<QuotaExchangeSucBean>(){
                        override fun onSuccess(t: BaseResult<QuotaExchangeSucBean>) {
                            val data = t.data
                            hideLoading()
                            AppNavigator.showSuccess(mContext,t.data)
                        }

                        // Sends the callback's hide request to the activity's own loading
                        // indicator.
                        override fun hideLoading() {
                            this@QuotaExchangeRuler.hideLoading()
                        }
                    })
                }
            }

        }
        // Runs before getData so the button first shows the enabled background that matches `can`
        // being true.
        changeBtnState()
        getData()
        initWeb()
    }

    fun getData() {
        showLoading()
        PandamanApi.getInstance().getQuotaExchangeRules(bindToLife<QuotaExchangeRulerBean>(),object : LoadingCallback<QuotaExchangeRulerBean>(){
            override fun onSuccess(t: BaseResult<QuotaExchangeRulerBean>) {
                val data = t.data
                hideLoading()
                changeLineState(data,0,rlVip,imgVip,tvVip,tvVip2,data.membertrue)
                changeLineState(data,1,rlNum,imgNum,tvNum,tvNum2,data.cbzs)
                changeLineState(data,2,rlDay,imgDay,tvDay,tvDay2,data.daystrue)
                // All three flags must equal "1". For example membertrue "1", cbzs "0" and
                // daystrue "1" give false, so the button switches to blue_btn_bg3 and clicks do
                // nothing.
                can = data.membertrue =="1" && data.cbzs =="1" &&  data.daystrue =="1"
                changeBtnState()
                val s = CommonUtils.wrapHtmlBody(data.content)
                // The body is wrapped first and loaded with a null base URL.
                web2.loadDataWithBaseURL(null, s, "text/html", "utf-8", null)
            }

            override fun hideLoading() {
                this@QuotaExchangeRuler.hideLoading()
            }
        })
    }
    // Styles one requirement row: "1" gives a green background and text with the filled icon, any
    // other value gives grey. Type picks the icon set, and types 1 and 2 also write the required
    // amount into tv1. For example, type 1, standard "0" and needcbzs 100 give icon dh_22, tv1
    // "持币总数达到100枚" and tv2 "不达标". Type 0 keeps tv1's existing text.
    @SuppressLint("SetTextI18n")
    private fun changeLineState(bean:QuotaExchangeRulerBean,type:Int = 0,layout: RoundLinearLayout, img: ImageView, tv1:TextView, tv2:TextView, standard:String){
        val parseColor: Int
        val parseColor1: Int
        if (standard == "1"){
            parseColor = Color.parseColor("#e3f6e7")
            parseColor1 = Color.parseColor("#13C538")
        }else{
            parseColor = Color.parseColor("#f2f2f2")
            parseColor1 = Color.parseColor("#b3b3b3")
        }
        layout.delegate.setBackgroundColor(parseColor)
        tv1.setTextColor(parseColor1)
        tv2.setTextColor(parseColor1)
        var i  : Int = 0
        when(type){
            0 -> i = if (standard == "1") R.mipmap.dh_1 else R.mipmap.dh_11
            1 -> {
                i = if (standard == "1") R.mipmap.dh_2 else R.mipmap.dh_22
                tv1.text = "持币总数达到${bean.needcbzs}枚"
            }
            2 -> {
                i = if (standard == "1") R.mipmap.dh_3 else R.mipmap.dh_33
                tv1.text = "持币满${bean.needdays}天"
            }
        }
        img.setImageResource(i)
        tv2.text = if (standard == "1") "达标" else "不达标"
    }
    // Shared by the click handler, getData and changeBtnState.
    private var can = true

    private fun changeBtnState() {
        if (can) tvQuotaExchange.setBackgroundResource(R.mipmap.blue_btn_bg2) else tvQuotaExchange.setBackgroundResource(R.mipmap.blue_btn_bg3)
    }

    private var mWebDetail: AgentWebX5.PreAgentWeb? = null
    private var mAgentWeb: AgentWebX5? = null
    private fun initWeb(){
    }


}
