/*
 * Contract for whole-network data: requestWholeNetData fetches one response object, which the view
 * shows through showWholeNetData.
 */
package com.nordefen.pandaman.view.home.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.response.RespWholeNetData;

public interface WholeNetDataContract {

    interface View2 extends BaseContract.BaseView {
        void showWholeNetData(RespWholeNetData data);
    }

    interface Presenter extends BaseContract.BasePresenter<View2> {
        void requestWholeNetData();
    }
}
