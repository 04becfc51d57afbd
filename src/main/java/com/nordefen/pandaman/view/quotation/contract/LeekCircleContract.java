/*
 * Contract for a leek-circle submission screen: the presenter loads a detail and labels, uploads
 * image files and submits a ReqAddLeekCircle, while the view receives the label list, a success or
 * error signal for submission and an error message for upload.
 */
package com.nordefen.pandaman.view.quotation.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.LeekCircleLableBean;
import com.nordefen.pandaman.bean.request.ReqAddLeekCircle;

import java.io.File;
import java.util.ArrayList;

public interface LeekCircleContract {

    interface LeekCircleView extends BaseContract.BaseView{

        void showLeekCircleLabels(ArrayList<LeekCircleLableBean> data);

        void showSubmitSuccess();

        void showSubmitError(String msg);

        /**
         * Takes the URL of an image that finished uploading.
         */
        void showUploadError(String msg);

    }

    interface LeekCirclePresenter extends BaseContract.BasePresenter<LeekCircleView>{
        void loadLeekCircleDetail();

        void loadLeekCircleLabels();

        void submitLeekCircle(ReqAddLeekCircle add);

        void uploadLeekCircleImage(File file);
    }
}
