/*
 * Contract for an invite list screen: the presenter loads invites for a given level and delivers
 * them to the view's showInviteList.
 */
package com.nordefen.pandaman.view.home.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.HomeInviteListBean;

import java.util.ArrayList;

public interface HomeInviteListContract {

    interface View2 extends BaseContract.BaseView {
        void showInviteList(ArrayList<HomeInviteListBean> msgList);
    }

    interface Presenter extends BaseContract.BasePresenter<View2> {
        void requestInviteList(int level);
    }
}
