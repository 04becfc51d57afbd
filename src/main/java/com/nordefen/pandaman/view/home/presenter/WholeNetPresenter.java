/*
 * Fetches the network-wide data in one request with no parameters and passes the whole response
 * object to the attached view. Both error routes report their message through netError rather than
 * showFaild.
 */
package com.nordefen.pandaman.view.home.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.response.RespWholeNetData;
import com.nordefen.pandaman.view.home.contract.WholeNetDataContract;

public class WholeNetPresenter extends BasePresenter<WholeNetDataContract.View2> implements WholeNetDataContract.Presenter {

    @Override
    public void requestWholeNetData() {
        PandamanApi.getInstance().getWholeNetData(mView.bindToLife(), new ErrorCallback<RespWholeNetData>() {
            @Override
            public void onSuccess(BaseResult<RespWholeNetData> result) {
                // Unlike the hot search presenter, the response is not unwrapped here, so a null
                // data field reaches the view rather than throwing.
                mView.showWholeNetData(result.getData());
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
