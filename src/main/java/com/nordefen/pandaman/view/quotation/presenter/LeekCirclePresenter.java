/*
 * Drives a post-composing screen for the leek circle: it uploads an image, submits a post, and
 * fetches both a tips value and the list of selectable labels. Each of the four methods makes one
 * call on the shared PandamanApi instance, passes the view's bindToLife() value, and forwards the
 * outcome to the attached view. Every failure goes to the view's netError, whether it comes from
 * the ResultException hook or the plain-message hook. mView must be attached before any method
 * runs, since each one dereferences it while building its request.
 */
package com.nordefen.pandaman.view.quotation.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.LeekCircleLableBean;
import com.nordefen.pandaman.bean.PageData;
import com.nordefen.pandaman.bean.request.ReqAddLeekCircle;
import com.nordefen.pandaman.bean.response.RespLeekCircleTips;
import com.nordefen.pandaman.bean.response.RespUploadImg;
import com.nordefen.pandaman.view.quotation.contract.LeekCircleContract;

import java.io.File;
import java.util.ArrayList;

public class LeekCirclePresenter extends BasePresenter<LeekCircleContract.LeekCircleView> implements LeekCircleContract.LeekCirclePresenter {


    @Override
    public void uploadLeekCircleImage(File file) {
        PandamanApi.getInstance().uploadImage(
                file,
                mView.bindToLife(),
                new ErrorCallback<RespUploadImg>() {
                    @Override
                    public void onSuccess(BaseResult<RespUploadImg> result) {
                        // On success, the view receives the uploaded image's URL, read from
                        // RespUploadImg.getUrl(), through its showUploadError method.
                        mView.showUploadError(result.getData().getUrl());
                    }

                    @Override
                    public void onFailure(ResultException resultException) {
                        // Every method here sends failures to netError rather than to a method
                        // specific to its request, so the view cannot tell from this callback
                        // which request failed.
                        mView.netError(resultException.getMsg());
                    }


                    @Override
                    public void showError(String errorMsg) {
                        mView.netError(errorMsg);

                    }
                }
        );
    }

    @Override
    public void submitLeekCircle(ReqAddLeekCircle bean) {
        // The caller's ReqAddLeekCircle is passed through unchanged as the request body, and
        // nothing here validates its fields.
        PandamanApi.getInstance().addLeekCircle(
                bean,
                mView.bindToLife(),
                new ErrorCallback<PageData<ArrayList<LeekCircleLableBean>>>() {
                    @Override
                    public void onSuccess(BaseResult<PageData<ArrayList<LeekCircleLableBean>>> result) {
                        // The reply is typed as a page of label beans, but its payload is not
                        // read; success only triggers showSubmitSuccess.
                        mView.showSubmitSuccess();
                    }

                    @Override
                    public void onFailure(ResultException resultException) {
                        mView.netError(resultException.getMsg());
                    }


                    @Override
                    public void showError(String errorMsg) {
                        mView.netError(errorMsg);

                    }
                }
        );

    }

    @Override
    public void loadLeekCircleLabels() {
        // This method fetches the tips endpoint. The label list is fetched by loadLeekCircleDetail
        // below.
        PandamanApi.getInstance().getLeekCircleTips(
                mView.bindToLife(),
                new ErrorCallback<RespLeekCircleTips>() {
                    @Override
                    public void onSuccess(BaseResult<RespLeekCircleTips> result) {
                        // Only getConfigValue() from the tips reply is forwarded, through the
                        // view's showSubmitError.
                        mView.showSubmitError(result.getData().getConfigValue());
                    }

                    @Override
                    public void onFailure(ResultException resultException) {
                        mView.netError(resultException.getMsg());
                    }


                    @Override
                    public void showError(String errorMsg) {
                        mView.netError(errorMsg);

                    }
                }
        );
    }

    @Override
    public void loadLeekCircleDetail() {
        // Fetches the label list. Only the inner item list of the PageData reply reaches the view,
        // and its paging fields are not passed on.
        PandamanApi.getInstance().getLeekCircleLabels(
                mView.bindToLife(),
                new ErrorCallback<PageData<ArrayList<LeekCircleLableBean>>>() {
                    @Override
                    public void onSuccess(BaseResult<PageData<ArrayList<LeekCircleLableBean>>> result) {
                        mView.showLeekCircleLabels(result.getData().getData());
                    }

                    @Override
                    public void onFailure(ResultException resultException) {
                        mView.netError(resultException.getMsg());
                    }


                    @Override
                    public void showError(String errorMsg) {
                        mView.netError(errorMsg);

                    }
                }
        );
    }
}
