/*
 * Contract for a message list: the presenter loads messages filtered by type and status and passes
 * them to showMsgList.
 */
package com.nordefen.pandaman.view.home.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.MsgListBean;

import java.util.ArrayList;

public interface MsgListContract {

    interface View2 extends BaseContract.BaseView {
        void showMsgList(ArrayList<MsgListBean> msgList);
    }

    interface Presenter extends BaseContract.BasePresenter<View2> {
        void requestMsgList(int type, int status);
    }
}
