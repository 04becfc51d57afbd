/*
 * Builds the interest wallet screen. It sets the title bar, writes fixed text into the summary and
 * reward TextViews, and connects the save and withdraw buttons to two popups. Those popups are
 * created once in initData and kept in nullable fields. Three MiddleLoadContent views each receive
 * their own integer and an empty MultiBean list. An ExpendTv is bound to the content TextView
 * before that view's text is set, and the screen supplies no loading frame.
 */
package com.nordefen.pandaman.view.mine.activity

import android.widget.TextView
import com.flyco.roundview.RoundTextView
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.commonlib.weight.TitleNavigatorBar
import com.nordefen.pandaman.R
import com.nordefen.pandaman.ResourceIds
import com.nordefen.pandaman.base.BaseLoadNoPresenterActivity
import com.nordefen.pandaman.bean.MultiBean
import com.nordefen.pandaman.util.CommonUtils
import com.nordefen.pandaman.weight.ExpendTv
import com.nordefen.pandaman.weight.MiddleLoadContent
import com.nordefen.pandaman.weight.pop.PopInterestWithdraw
import com.nordefen.pandaman.weight.pop.PopSaveToWallet

class InterestWallet : BaseLoadNoPresenterActivity() {
    override fun initMyTitle() {
        CommonUtils.setupTitleBar(
            "持币生息钱包",
            findViewById<TitleNavigatorBar>(ResourceIds.ViewIds.customTitle),
            resources,
            this
        )
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.interest_wallet
    }

    override fun getFrameLoad(): FrameLayout4Loading? {
        return null
    }

    override fun initData() {
        // The popups are built before the click listeners below are attached, so a tap finds them
        // already set; the safe calls still skip show while a field is null.
        popSaveToWallet = PopSaveToWallet(mContext) { }
        popInterestWithdraw = PopInterestWithdraw(mContext) { }
        findViewById<TextView>(ResourceIds.ViewIds.tv1).text = "11"
        findViewById<TextView>(ResourceIds.ViewIds.tv2).text = "22"
        findViewById<TextView>(ResourceIds.ViewIds.tv3).text = "33"
        findViewById<TextView>(ResourceIds.ViewIds.tv4).text = "44"
        findViewById<TextView>(ResourceIds.ViewIds.tv5).text = "55"
        findViewById<TextView>(ResourceIds.ViewIds.tv6).text = "66"
        findViewById<TextView>(ResourceIds.ViewIds.tvReward1).text = "777"
        findViewById<TextView>(ResourceIds.ViewIds.tvReward2).text = "888"
        findViewById<TextView>(ResourceIds.ViewIds.tvReward3).text = "999"
        // Each listener looks up the button again and passes it to show, so the popup receives the
        // very view that was tapped.
        findViewById<RoundTextView>(ResourceIds.ViewIds.rtSave).setOnClickListener {
            popSaveToWallet?.show(findViewById<RoundTextView>(ResourceIds.ViewIds.rtSave))
        }
        findViewById<RoundTextView>(ResourceIds.ViewIds.rtWithdraw).setOnClickListener {
            popInterestWithdraw?.show(findViewById<RoundTextView>(ResourceIds.ViewIds.rtWithdraw))
        }

        // The three loaders get 4, 5 and 6, each with its own new empty list, so no list object is
        // shared between them.
        findViewById<MiddleLoadContent>(ResourceIds.ViewIds.load0).setData(4, ArrayList<MultiBean>())
        findViewById<MiddleLoadContent>(ResourceIds.ViewIds.load1).setData(5, ArrayList<MultiBean>())
        findViewById<MiddleLoadContent>(ResourceIds.ViewIds.load2).setData(6, ArrayList<MultiBean>())

        val expendTv = findViewById<ExpendTv>(ResourceIds.ViewIds.expendTv)
        // The TextView is bound first and given its text afterwards, so the text lands in a view
        // that ExpendTv already holds.
        expendTv.bindTextView(findViewById<TextView>(ResourceIds.ViewIds.tvContent))

        findViewById<TextView>(ResourceIds.ViewIds.tvContent).text = "测试测试"
    }

    /**
     * Kept as fields so the click lambdas set up in initData reach the same popup instances on
     * every tap; both stay null until initData runs.
     */
    private var popSaveToWallet: PopSaveToWallet? = null
    private var popInterestWithdraw: PopInterestWithdraw? = null
}
