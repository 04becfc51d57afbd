/*
 * Fetches the poster list through the shared PandamanApi instance and hands the outcome to the
 * attached view. A successful result's data goes to showPosterList, while both error routes
 * deliver a message to netError.
 */
package com.nordefen.pandaman.view.home.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.ExtensionPosterBean;
import com.nordefen.pandaman.view.home.contract.ExtensionPosterContract;

import java.util.ArrayList;

public class ExtensionPosterPresenter extends BasePresenter<ExtensionPosterContract.View2> implements ExtensionPosterContract.Presenter {
    @Override
    public void requestPosterList() {
        // mView must already be attached before this runs, since it is dereferenced both for
        // bindToLife and inside every callback.
        PandamanApi.getInstance().getPosters(mView.bindToLife(), new ErrorCallback<ArrayList<ExtensionPosterBean>>() {
            @Override
            public void onSuccess(BaseResult<ArrayList<ExtensionPosterBean>> result) {
                mView.showPosterList(result.getData());
            }

            @Override
            public void onFailure(ResultException e) {
                mView.netError(e.getMsg());
            }

            @Override
            public void showError(String msg) {
                mView.netError(msg);
            }
        });
    }
}
