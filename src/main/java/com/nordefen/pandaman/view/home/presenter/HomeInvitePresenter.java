/*
 * Requests one page of the invite list and forwards the outcome to the attached view: the list
 * data on success, or a failure message through showFaild from either error route.
 */
package com.nordefen.pandaman.view.home.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.HomeInviteListBean;
import com.nordefen.pandaman.view.home.contract.HomeInviteListContract;

import java.util.ArrayList;

public class HomeInvitePresenter extends BasePresenter<HomeInviteListContract.View2> implements HomeInviteListContract.Presenter {

    @Override
    public void requestInviteList(int page) {
        // The page number is passed straight to the API without checks, so the caller decides
        // where paging starts and when to stop.
        PandamanApi.getInstance().getInviteList(page, mView.bindToLife(), new ErrorCallback<ArrayList<HomeInviteListBean>>() {
            @Override
            public void onSuccess(BaseResult<ArrayList<HomeInviteListBean>> result) {
                mView.showInviteList(result.getData());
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
