/*
 * Contract for the invite reward screen with two separate loads: the user's own invite info and a
 * paged reward list.
 */
package com.nordefen.pandaman.view.home.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.InvisitRewardListBean;
import com.nordefen.pandaman.bean.response.RespIvisiteMineInfo;

import java.util.ArrayList;

public interface InviteRewardContract {

    interface View2 extends BaseContract.BaseView {

        void showInviteMineInfo(RespIvisiteMineInfo inviteMineInfo);

        /**
         * The page number comes back with the list so the view knows which page the items belong
         * to.
         */
        void showRewardList(ArrayList<InvisitRewardListBean> rewardList, int page);
    }

    interface Presenter extends BaseContract.BasePresenter<View2> {
        void requestInviteMineInfo();

        void requestRewardList(int page);
    }
}
