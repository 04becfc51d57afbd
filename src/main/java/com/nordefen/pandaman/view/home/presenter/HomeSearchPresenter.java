/*
 * Runs a home search for a keyword and reports the outcome to the attached view, passing the
 * result list to showSearchResults or a message to showFaild.
 */
package com.nordefen.pandaman.view.home.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.HomeSearchResultBean;
import com.nordefen.pandaman.view.home.contract.HomeSearchResultContract;

import java.util.ArrayList;

public class HomeSearchPresenter extends BasePresenter<HomeSearchResultContract.View2> implements HomeSearchResultContract.Presenter {

    @Override
    public void searchHomeResults(String keyword) {
        // The keyword is forwarded unchanged, with no trimming or empty check here, so a null or
        // blank keyword reaches the API as is.
        PandamanApi.getInstance().searchHome(keyword, mView.bindToLife(), new ErrorCallback<ArrayList<HomeSearchResultBean>>() {
            @Override
            public void onSuccess(BaseResult<ArrayList<HomeSearchResultBean>> result) {
                // Whatever the result carries, including an empty list, goes to the view
                // untouched.
                mView.showSearchResults(result.getData());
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
