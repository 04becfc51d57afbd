/*
 * Submits a comment and loads a rank item's detail for the rank detail view. The comment path uses
 * a LoadingCallback and reports through its success and hideLoading hooks. The detail path uses an
 * ErrorCallback with separate failure hooks. Both paths pass the view's bindToLife() value and
 * report to the attached view.
 */
package com.nordefen.pandaman.view.quotation.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.LoadingCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.response.RespRankDetail;
import com.nordefen.pandaman.view.quotation.contract.RankDetailContract;

public class RankCommentPresenter extends BasePresenter<RankDetailContract.RankDetailView> implements RankDetailContract.RankDetailPresenter {

    @Override
    public void loadRankDetailAlt(String commentId, String content) {
        // The comment id and content are sent through submitAdFeedback with a fixed second
        // argument of "4", so callers supply only the id and the text.
        PandamanApi.getInstance().submitAdFeedback(commentId, "4", content, mView.bindToLife(),
                new LoadingCallback<String>() {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        // A successful submission is reported by calling showRankDetailEmpty, and
                        // the returned string payload is not read.
                        mView.showRankDetailEmpty();

                    }

                    @Override
                    public void hideLoading() {
                        // The hideLoading hook sends a fixed Chinese message to netError, and no
                        // text from the server is used here.
                        mView.netError("评论失败");
                    }
                });
    }

    @Override
    public void loadRankDetail(String rankType, String id) {
        PandamanApi.getInstance().getRankDetail(rankType, id, mView.bindToLife(),
                new ErrorCallback<RespRankDetail>() {
                    @Override
                    public void onSuccess(BaseResult<RespRankDetail> result) {
                        // The whole RespRankDetail payload goes to showRankDetail without
                        // unwrapping, and both failure hooks below send their message to netError.
                        mView.showRankDetail(result.getData());

                    }

                    @Override
                    public void onFailure(ResultException resultException) {
                        mView.netError(resultException.getMsg());
                    }

                    @Override
                    public void showError(String message) {
                        mView.netError(message);
                    }
                });
    }
}
