/*
 * Serves the invite reward screen with two independent requests that share the attached view: one
 * loads the user's own invite summary and one loads a page of rewards. The summary's errors go to
 * netError while the reward list's errors go to showFaild, so the view can react to each
 * separately.
 */
package com.nordefen.pandaman.view.home.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.BaseListBean;
import com.nordefen.pandaman.bean.InvisitRewardListBean;
import com.nordefen.pandaman.bean.response.RespIvisiteMineInfo;
import com.nordefen.pandaman.view.home.contract.InviteRewardContract;

public class InvisitPresenter extends BasePresenter<InviteRewardContract.View2> implements InviteRewardContract.Presenter {


    @Override
    public void requestInviteMineInfo() {
        PandamanApi.getInstance().getMyInvisitInfo(mView.bindToLife(), new ErrorCallback<RespIvisiteMineInfo>() {
            @Override
            public void onSuccess(BaseResult<RespIvisiteMineInfo> result) {
                mView.showInviteMineInfo(result.getData());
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

    @Override
    public void requestRewardList(int page) {
        // Each call fetches a single page, and the page index is passed through unchecked.
        PandamanApi.getInstance().getInvisitRewards(page, mView.bindToLife(), new ErrorCallback<BaseListBean<InvisitRewardListBean>>() {
            @Override
            public void onSuccess(BaseResult<BaseListBean<InvisitRewardListBean>> result) {
                // The paged wrapper is split in two: the item list for this page and the total
                // page count, which tells the view how many pages exist in all.
                mView.showRewardList(result.getData().getList(), result.getData().getTotalPages());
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
