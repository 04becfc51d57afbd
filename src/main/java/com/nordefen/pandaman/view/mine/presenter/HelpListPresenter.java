/*
 * Loads one page of help entries from PandamanApi.getHelpList and pushes the item list and total
 * page count to HelpContract.View2; both failure paths reach the view as showFaild with a message.
 */
package com.nordefen.pandaman.view.mine.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.HelpListBean;
import com.nordefen.pandaman.bean.PageData;
import com.nordefen.pandaman.view.mine.contract.HelpContract;

import java.util.ArrayList;

public class HelpListPresenter extends BasePresenter<HelpContract.View2> implements HelpContract.Presenter{


    public HelpListPresenter() {
    }

    /**
     * Forwards page unchanged, and on success unwraps two levels: first the result's PageData,
     * then its ArrayList of entries, which is passed together with getTotal_page() in a single
     * view call.
     */
    @Override
    public void loadPage(int page) {
        PandamanApi.getInstance().getHelpList(page, mView.bindToLife(), new ErrorCallback<PageData<ArrayList<HelpListBean>>>() {
            @Override
            public void onSuccess(BaseResult<PageData<ArrayList<HelpListBean>>> result) {
                mView.showHelpList(result.getData().getData(),result.getData().getTotal_page());
            }

            @Override
            public void onFailure(ResultException e) {
                mView.showFaild(e.getMsg());
            }

            @Override
            public void showError(String errorMsg) {
                mView.showFaild(errorMsg);
            }
        });

    }
}
