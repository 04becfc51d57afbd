/*
 * Loads one page of messages of the given size and gives the list to the attached view, or routes
 * the error message from either failure path to showFaild.
 */
package com.nordefen.pandaman.view.home.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.MsgListBean;
import com.nordefen.pandaman.view.home.contract.MsgListContract;

import java.util.ArrayList;

public class MsgListPresenter extends BasePresenter<MsgListContract.View2> implements MsgListContract.Presenter {
    @Override
    public void requestMsgList(int page, int pageSize) {
        // Both page and pageSize go to the API untouched; a pageSize of zero or a negative page is
        // not rejected here.
        PandamanApi.getInstance().getMessages(page, pageSize, mView.bindToLife(), new ErrorCallback<ArrayList<MsgListBean>>() {
            @Override
            public void onSuccess(BaseResult<ArrayList<MsgListBean>> result) {
                mView.showMsgList(result.getData());
            }

            @Override
            public void onFailure(ResultException e) {
                mView.showFaild(e.getMsg());
            }

            @Override
            public void showError(String msg) {
                mView.showFaild(msg);
            }
        });
    }
}
