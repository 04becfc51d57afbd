/*
 * Shows the user's profile screen: it fetches two user-center responses, fills the header and
 * counter views from them, and wires each menu entry to a navigation target. initData starts both
 * requests, then blanks the counters and attaches the click listeners, while pull-to-refresh
 * reruns the same two requests. The logout popup is created on the first tap and kept in
 * mCommonTipPopup for later taps. Only the getUserCenter callback ends the refresh animation.
 */
package com.nordefen.pandaman.view.mine.fragment

import android.view.View

import com.zenvonix.commonlib.weight.CommonTipPopup
import com.zenvonix.commonlib.weight.FrameLayout4Loading
import com.zenvonix.networklib.base.BaseResult
import com.zenvonix.networklib.net.LoadingCallback
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.nordefen.pandaman.R
import com.nordefen.pandaman.api.PandamanApi
import com.nordefen.pandaman.base.BaseLoadNoPresenterFragment
import com.nordefen.pandaman.bean.UserCenterBean
import com.nordefen.pandaman.session.LoginStore
import com.nordefen.pandaman.util.AppNavigator
import com.nordefen.pandaman.util.GlideUtil

import kotlinx.android.synthetic.main.fragment_mine_1.*

class MineFragment:BaseLoadNoPresenterFragment() {
    override fun getFragmentLayoutId(): Int {
        return  R.layout.fragment_mine_1
    }
    override fun getFrameLoad(): FrameLayout4Loading? {
        // No loading frame is supplied, so loading is shown through showLoading and hideLoading
        // instead.
        return null;
    }
    private fun getNetData(){

        // This request supplies only the level name and badge image; its hideLoading override is
        // empty, so it never stops the refresh indicator.
        PandamanApi.getInstance().getUserCenterInfo(bindToLife(),object : LoadingCallback<UserCenterBean>(){
            override fun onSuccess(t: BaseResult<UserCenterBean>) {
                val data= t.data
                // When data is null the views keep whatever they showed before, including after a
                // refresh.
                if (data != null) {
                    tvRankLv.text = data.memberName
                GlideUtil.loadPlainImage(mContext,imgRank,data.gradeImg)
                }
            }

            override fun hideLoading() {
            }

        })
        PandamanApi.getInstance().getUserCenter(bindToLife(),object : LoadingCallback<UserCenterBean>(){
            override fun onSuccess(t: BaseResult<UserCenterBean>) {
                // Finished here and again in hideLoading, so the pull-to-refresh spinner stops on
                // the success path and whenever the callback hides loading.
                refresh_content.finishRefresh()
                val data =t.data

                    if (data != null) {
                        tvInviteNum.text = data.invitationNum
                        tvTrueNameNum.text = data.realnameNum
                        tvVipNum.text = data.memberNum
                        tvInviteReward.text = data.inviteRewards
                        tvMoney.text = data.totalXmb
                        tvTgNum.text = data.invitationNum
                        tvTrueNameNum2.text = data.realnameNum
                        tvEffectiveNum.text = "4"

                        GlideUtil.loadAvatar(mContext,imgFace,data.avatarUrl)

                        tvTel.text =  data.mobile
                        tvName.text =  data.username
                        // Visibility is set in both branches because a refresh can change isReal;
                        // a verified user no longer sees the menuSm entry.
                        if(data.isReal){
                            menuSm.visibility=View.GONE
                        }else{
                            menuSm.visibility=View.VISIBLE

                        }

                    }


            }

            override fun hideLoading() {
                refresh_content.finishRefresh()
            }

        })

    }

    override fun initData() {
        getNetData()
        // Load-more is off, so a pull-down is the only gesture, and it reissues both requests.
        refresh_content.setEnableLoadMore(false)

        refresh_content.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                getNetData()
            }
        })
        // These run right after the requests are started and blank the counters that getUserCenter
        // later fills in.
        tvInviteNum.text = ""
        tvTrueNameNum.text = ""
        tvVipNum.text = ""
        tvInviteReward.text = ""
        tvMoney.text = ""
        tvTgNum.text = ""
        tvTrueNameNum2.text = ""
        tvEffectiveNum.text = ""
        rlGoVip.setOnClickListener {
            AppNavigator.goVip(mContext)
        }
        // The level badge leads to the level rights screen, which nothing else opens.
        imgRank.setOnClickListener {
            AppNavigator.openLevelRights(mContext)
        }
        imgSet.setOnClickListener {
            AppNavigator.openSettings(mContext)
        }
        menuSm.setOnClickListener {
            AppNavigator.openSafety(mContext)
        }
        menuBag.setOnClickListener {
            AppNavigator.openBag(mContext)
        }
        menuTeam.setOnClickListener {
            AppNavigator.openTeam(mContext)
        }
        menuInvite.setOnClickListener {
            AppNavigator.openInvite(mContext)
        }
        menuVip.setOnClickListener {
            AppNavigator.goVip(mContext )
        }
        menuRelease.setOnClickListener {
            AppNavigator.openRelease(mContext)
        }
        menuExchange.setOnClickListener {
            AppNavigator.openExchange(mContext)
        }
        menuHelp.setOnClickListener {
            AppNavigator.openHelp(mContext)
        }
        menuKf.setOnClickListener {
            AppNavigator.openKf(mContext)
        }
        menuCooperate.setOnClickListener {
            AppNavigator.openCooperate(mContext)
        }
        tvLoginOut.setOnClickListener {
            // The popup is built once on the first tap, and its listeners are attached then; later
            // taps reuse the same instance.
            if (null == mCommonTipPopup) {
                mCommonTipPopup = CommonTipPopup(mContext)
                        .setTip("是否确认退出当前账号？")
                        .setCancelClickListener {
                            mCommonTipPopup?.hide()
                        }
                        .setCenterClickListener {
                            showLoading()
                            // The session is cleared and the login screen opened only in
                            // onSuccess, so if this request does not succeed the user stays logged
                            // in.
                            PandamanApi.getInstance().fetchAppConfig(bindToLife(),object : LoadingCallback<String>(){
                                override fun onSuccess(result: BaseResult<String>?) {
                                    // The qualifier is needed because the callback declares its
                                    // own hideLoading, which would otherwise be called instead.
                                    this@MineFragment.hideLoading()
                                    LoginStore.getInstance().clear()
                                    AppNavigator.openLogin(mContext,true)

                                }

                                override fun hideLoading() {
                                    this@MineFragment.hideLoading()
                                }

                            })
                        }
                        .build()
            }
            mCommonTipPopup?.show(tvLoginOut)
        }

        imgSet.setOnClickListener {
            AppNavigator.openSettings(mContext)
        }
        menuChangePayPwd.setOnClickListener {
            // The second argument picks the password kind: 1 for the pay password menu, 0 for the
            // login password menu below.
            AppNavigator.changePassword(mContext,1)
        }
        menuChangeLoginPwd.setOnClickListener {
            AppNavigator.changePassword(mContext,0)
        }

    }
    // Null until the first logout tap, then holds the popup for the life of the fragment.
    private var mCommonTipPopup: CommonTipPopup? = null

}
