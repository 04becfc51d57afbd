/*
 * Contract for hot searches: the presenter's requestHotSearch fetches them, and the view receives
 * the list through showHotSearch.
 */
package com.nordefen.pandaman.view.home.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.HotSearchBean;

import java.util.ArrayList;

public interface HotSearchContract {

    interface View2 extends BaseContract.BaseView {
        void showHotSearch(ArrayList<HotSearchBean> hots);
    }

    interface Presenter extends BaseContract.BasePresenter<View2> {
        void requestHotSearch();
    }
}
