/*
 * Drives a screen with a paged list and a single banner, each loaded by its own request through
 * the shared PandamanApi. List results arrive with the total page count and list errors are shown
 * as messages, while any banner failure falls back to the empty banner state.
 */
package com.nordefen.pandaman.view.home.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.BannerInfo;
import com.nordefen.pandaman.bean.LeekCircleListBean;
import com.nordefen.pandaman.bean.PageData;
import com.nordefen.pandaman.view.home.contract.LeekCircleContract;

import java.util.ArrayList;

public class LeekCirclePresenter extends BasePresenter<LeekCircleContract.View2> implements LeekCircleContract.Presenter {

    @Override
    public void requestLeekCircleList(int currentpage) {
        // The current page is forwarded as given, and the response arrives wrapped in PageData
        // holding the items and the page total.
        PandamanApi.getInstance().getLeekCircleList(currentpage, mView.bindToLife(), new ErrorCallback<PageData<ArrayList<LeekCircleListBean>>>() {
            @Override
            public void onSuccess(BaseResult<PageData<ArrayList<LeekCircleListBean>>> result) {
                // getData() is called twice: once on the result, then on the PageData, to reach
                // the item list.
                mView.showLeekCircleList(result.getData().getData(), result.getData().getTotal_page());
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

    @Override
    public void requestBanner() {
        PandamanApi.getInstance().getHeadHearsayInfo(mView.bindToLife(), new ErrorCallback<ArrayList<BannerInfo>>() {
            @Override
            public void onSuccess(BaseResult<ArrayList<BannerInfo>> result) {
                // only the first banner is shown
                if (result.getData().isEmpty()) {
                    // Checked before get(0), which would throw IndexOutOfBoundsException on an
                    // empty list.
                    mView.showBannerEmpty();
                } else {
                    mView.showBanner(result.getData().get(0));
                }
            }

            @Override
            public void onFailure(ResultException e) {
                // Banner errors pass no message to the view, so a failure looks the same as having
                // no banner.
                mView.showBannerEmpty();
            }

            @Override
            public void showError(String msg) {
                mView.showBannerEmpty();
            }
        });
    }
}
