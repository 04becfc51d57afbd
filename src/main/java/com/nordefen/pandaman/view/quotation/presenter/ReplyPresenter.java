/*
 * Submits a piece of text content for the trade status view and reports whether it went through.
 * The single method forwards index, noodId and content to submitContent on the shared PandamanApi
 * instance with the view's bindToLife() value. Success calls showTradeStatusSuccess, and both
 * failure hooks call netError.
 */
package com.nordefen.pandaman.view.quotation.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.view.quotation.contract.TradeStatusContract;

public class ReplyPresenter extends BasePresenter<TradeStatusContract.TradeStatusView> implements TradeStatusContract.TradeStatusPresenter {
    @Override
    public void submitTradeStatus(String index, String noodId, String content) {
        // The three arguments pass through unchanged and in the same order, and nothing here
        // checks for null or empty content.
        PandamanApi.getInstance().submitContent(index, noodId, content, mView.bindToLife(),
                new ErrorCallback<String>() {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        // The string payload of the reply is ignored, so only the fact of success
                        // reaches the view.
                        mView.showTradeStatusSuccess();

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
