/*
 * Fetches the list of rank types for a given sdsp value and gives it to the attached view. The
 * single method calls getRankTypes on the shared PandamanApi instance with the view's bindToLife()
 * value. On success it unwraps the BaseListBean reply, and on failure it forwards an error
 * message.
 */
package com.nordefen.pandaman.view.quotation.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.BaseListBean;
import com.nordefen.pandaman.bean.RankTypeListBean;
import com.nordefen.pandaman.view.quotation.contract.RankTypeListContract;

public class RankTypePresenter extends BasePresenter<RankTypeListContract.RankTypeListView> implements RankTypeListContract.RankTypeListPresenter {
    @Override
    public void loadRankTypeList(String sdsp) {
        PandamanApi.getInstance().getRankTypes(sdsp, mView.bindToLife(),
                new ErrorCallback<BaseListBean<RankTypeListBean>>() {
                    @Override
                    public void onSuccess(BaseResult<BaseListBean<RankTypeListBean>> result) {
                        // Only getList() of the BaseListBean wrapper reaches the view, and any
                        // other fields of the wrapper are dropped here.
                        mView.showRankTypeList(result.getData().getList());

                    }

                    @Override
                    public void onFailure(ResultException resultException) {
                        // The callback reads mView again when the reply arrives, so the view must
                        // still be attached at that point.
                        mView.netError(resultException.getMsg());
                    }

                    @Override
                    public void showError(String message) {
                        mView.netError(message);
                    }
                });
    }
}
