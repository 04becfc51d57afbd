/*
 * Loads the detail of one rank item for the simple rank detail view, using the same getRankDetail
 * request as RankCommentPresenter but without the comment action. The rank type and id go to the
 * shared PandamanApi instance together with the view's bindToLife() value. On success the
 * RespRankDetail payload goes to showRankDetailSimple, and both failure hooks go to netError.
 */
package com.nordefen.pandaman.view.quotation.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.response.RespRankDetail;
import com.nordefen.pandaman.view.quotation.contract.RankDetailSimpleContract;

public class RankDetailPresenter extends BasePresenter<RankDetailSimpleContract.RankDetailSimpleView> implements RankDetailSimpleContract.RankDetailSimplePresenter {


    @Override
    public void loadRankDetailSimple(String rankType, String id) {
        PandamanApi.getInstance().getRankDetail(rankType, id, mView.bindToLife(),
                new ErrorCallback<RespRankDetail>() {
                    @Override
                    public void onSuccess(BaseResult<RespRankDetail> result) {
                        mView.showRankDetailSimple(result.getData());

                    }

                    @Override
                    public void onFailure(ResultException resultException) {
                        // Both failure hooks share netError, so a ResultException and a plain
                        // error string look the same to the view.
                        mView.netError(resultException.getMsg());
                    }

                    @Override
                    public void showError(String message) {
                        mView.netError(message);
                    }
                });
    }
}
