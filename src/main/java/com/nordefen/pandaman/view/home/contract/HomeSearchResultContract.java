/*
 * Contract for search results: the presenter's searchHomeResults runs a keyword search, and the
 * view receives the results through showSearchResults.
 */
package com.nordefen.pandaman.view.home.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.HomeSearchResultBean;

import java.util.ArrayList;

public interface HomeSearchResultContract {

    interface View2 extends BaseContract.BaseView {
        void showSearchResults(ArrayList<HomeSearchResultBean> header);
    }

    interface Presenter extends BaseContract.BasePresenter<View2> {
        void searchHomeResults(String keywords);
    }
}
