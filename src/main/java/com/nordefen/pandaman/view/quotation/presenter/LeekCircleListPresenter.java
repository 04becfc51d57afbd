/*
 * Requests one page of leek-circle posts for a label and hands the result to the attached view.
 * The single method passes the label and page number to the shared PandamanApi instance, together
 * with the view's bindToLife() value. The reply then goes through one of three callbacks: on
 * success the view gets the page's items and total page count, and on either failure path it gets
 * an error message.
 */
package com.nordefen.pandaman.view.quotation.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.LeekCircleListBean;
import com.nordefen.pandaman.bean.PageData;
import com.nordefen.pandaman.view.quotation.contract.LeekCircleListContract;

import java.util.ArrayList;

public class LeekCircleListPresenter extends BasePresenter<LeekCircleListContract.LeekCircleListView> implements LeekCircleListContract.LeekCircleListPresenter {


    @Override
    public void loadLeekCircleList(String type, int page) {
        // mView is dereferenced when the request is built, so a view must be attached before this
        // method is called.
        PandamanApi.getInstance().getLeekCircleListByLabel(type, page, mView.bindToLife(),
                new ErrorCallback<PageData<ArrayList<LeekCircleListBean>>>() {
                    @Override
                    public void onSuccess(BaseResult<PageData<ArrayList<LeekCircleListBean>>> result) {
                        // The PandamanApi reply is unwrapped twice: the outer getData() is the
                        // page object and the inner getData() is its item list, which is sent
                        // together with getTotal_page() from the same page object.
                        mView.showLeekCircleList(result.getData().getData(), result.getData().getTotal_page());

                    }

                    @Override
                    public void onFailure(ResultException resultException) {
                        // Both failure hooks end in showFaild, so the view sees one error path
                        // whether the failure carries a ResultException or a bare message.
                        mView.showFaild(resultException.getMsg());
                    }

                    @Override
                    public void showError(String errorMsg) {
                        mView.showFaild(errorMsg);

                    }
                });
    }
}
