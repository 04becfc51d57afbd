/*
 * Loads the hot search keywords and passes only the keyword list from the response to the attached
 * view, reporting either error route through showFaild.
 */
package com.nordefen.pandaman.view.home.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.response.RespHotSearch;
import com.nordefen.pandaman.view.home.contract.HotSearchContract;

public class HotSearchPresenter extends BasePresenter<HotSearchContract.View2> implements HotSearchContract.Presenter {
    @Override
    public void requestHotSearch() {
        PandamanApi.getInstance().getHotSearch(mView.bindToLife(), new ErrorCallback<RespHotSearch>() {
            @Override
            public void onSuccess(BaseResult<RespHotSearch> result) {
                // The response wrapper is unwrapped here, so getData() must be non-null on success
                // or this line throws a NullPointerException before the view is updated.
                mView.showHotSearch(result.getData().getHotKeywordList());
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
