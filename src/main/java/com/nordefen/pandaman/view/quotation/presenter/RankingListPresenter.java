/*
 * Loads one page of a ranking list for the ranking list view. The single method calls
 * getRankingByClass on the shared PandamanApi instance with the rank type and page number. It then
 * sends the page's items and total page count to showRankingList, or an error message to
 * showFaild.
 */
package com.nordefen.pandaman.view.quotation.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.PageData;
import com.nordefen.pandaman.bean.RankingListBean;
import com.nordefen.pandaman.view.quotation.contract.RankingListContract;

import java.util.ArrayList;

public class RankingListPresenter extends BasePresenter<RankingListContract.RankingListView> implements RankingListContract.RankingListPresenter {

    @Override
    public void loadRankingList(String filter, String rankType, int page) {
                    // The request is built from rankType and page alone. Unlike
                    // RankTypeRankingPresenter, no branch on filter picks a different endpoint.
                    PandamanApi.getInstance().getRankingByClass(rankType,page, mView.bindToLife(),
                            new ErrorCallback<PageData<ArrayList<RankingListBean>>>() {
                                @Override
                                public void onSuccess(BaseResult<PageData<ArrayList<RankingListBean>>> result) {
                                    // The item list and getTotal_page() both come from the same
                                    // PageData reply, and both failure hooks below go to
                                    // showFaild.
                                    mView.showRankingList(result.getData().getData(), result.getData().getTotal_page());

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
