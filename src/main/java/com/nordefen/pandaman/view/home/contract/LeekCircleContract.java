/*
 * Contract for a screen with a banner and a paged list. The presenter requests each one
 * separately. The view receives either banner data or an empty-banner call, plus list pages tagged
 * with their page number.
 */
package com.nordefen.pandaman.view.home.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.BannerInfo;
import com.nordefen.pandaman.bean.LeekCircleListBean;

import java.util.ArrayList;

public interface LeekCircleContract {

    interface View2 extends BaseContract.BaseView {
        void showBanner(BannerInfo bannerInfo);

        void showBannerEmpty();

        void showLeekCircleList(ArrayList<LeekCircleListBean> leekCircleList, int page);
    }

    interface Presenter extends BaseContract.BasePresenter<View2> {

        void requestBanner();

        void requestLeekCircleList(int page);
    }
}
