/*
 * Loads paged ranking lists, and the rank types used to filter them, for a single ranking view.
 * loadRankingListByType picks one of three ranking endpoints from the filter string. Each branch
 * sends the page's items and total page count to the same showRankingListByType, so the view
 * handles every filter alike. Ranking failures go to showFaild while rank type failures go to
 * netError, which lets the view treat the two requests differently. loadRankTypes shares no state
 * with the list call.
 */
package com.nordefen.pandaman.view.quotation.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.BaseListBean;
import com.nordefen.pandaman.bean.PageData;
import com.nordefen.pandaman.bean.RankTypeListBean;
import com.nordefen.pandaman.bean.RankingListBean;
import com.nordefen.pandaman.view.quotation.contract.RankTypeContract;

import java.util.ArrayList;

public class RankTypeRankingPresenter extends BasePresenter<RankTypeContract.RankTypeView> implements RankTypeContract.RankTypePresenter {


    /**
     * filter must be non-null, because it is compared through filter.equals, and a null filter
     * throws before any request is made. The comparison is exact, so for example "04" or " 4"
     * falls through to the general branch.
     */
    @Override
    public void loadRankingListByType(String filter, String rankType, int page) {
        // filters "4" and "5" have their own endpoints; any other filter goes through the typed query
        if (filter.equals("4")) {
            // For filter "4", the request uses rankType and page and does not send the filter
            // itself.
            PandamanApi.getInstance().getRankingByClass(rankType,page, mView.bindToLife(),
                    new ErrorCallback<PageData<ArrayList<RankingListBean>>>() {
                        @Override
                        public void onSuccess(BaseResult<PageData<ArrayList<RankingListBean>>> result) {
                            // Each branch unwraps PageData the same way: the outer getData() is
                            // the page, the inner getData() is its items, and getTotal_page() is
                            // passed alongside them.
                            mView.showRankingListByType(result.getData().getData(), result.getData().getTotal_page());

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
        else if(filter.equals("5")){
            // For filter "5", only the page is sent, and rankType is not part of this request.
            PandamanApi.getInstance().getRankingPage(page, mView.bindToLife(),
                    new ErrorCallback<PageData<ArrayList<RankingListBean>>>() {
                        @Override
                        public void onSuccess(BaseResult<PageData<ArrayList<RankingListBean>>> result) {
                            mView.showRankingListByType(result.getData().getData(), result.getData().getTotal_page());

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
        else {
            // Every other filter value is passed to getRankingList together with rankType and
            // page.
            PandamanApi.getInstance().getRankingList(filter,rankType,page, mView.bindToLife(),
                    new ErrorCallback<PageData<ArrayList<RankingListBean>>>() {
                        @Override
                        public void onSuccess(BaseResult<PageData<ArrayList<RankingListBean>>> result) {
                            mView.showRankingListByType(result.getData().getData(), result.getData().getTotal_page());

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

    @Override
    public void loadRankTypes(String filter) {
        // The filter goes to getRankTypes unchanged, and only getList() of the reply reaches
        // showRankTypes.
        PandamanApi.getInstance().getRankTypes(filter, mView.bindToLife(),
                new ErrorCallback<BaseListBean<RankTypeListBean>>() {
                    @Override
                    public void onSuccess(BaseResult<BaseListBean<RankTypeListBean>> result) {
                        mView.showRankTypes(result.getData().getList());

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
