/*
 * Fetches one fixed rich-content entry, keyed by a constant title string, and shows its content
 * text through MineContract.View2.showMessage.
 */
package com.nordefen.pandaman.view.mine.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.LoadingCallback;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.response.RespRichContent;
import com.nordefen.pandaman.view.mine.contract.MineContract;

public class ServicePresenter extends BasePresenter<MineContract.View2> implements MineContract.Presenter{


    public ServicePresenter() {
    }


    @Override
    public void loadData() {
        PandamanApi.getInstance().getRichContent("联系客服", mView.bindToLife(), new LoadingCallback<RespRichContent>() {
            // Left empty, so the end of loading does nothing on the view here.
            @Override
            public void hideLoading() {
            }

            // Reads the content string from the response's RespRichContent and passes it on
            // unchanged.
            @Override
            public void onSuccess(BaseResult<RespRichContent> result) {
                mView.showMessage(result.getData().getContent());
            }
        });
    }
}
