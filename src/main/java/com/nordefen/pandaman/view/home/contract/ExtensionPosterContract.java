/*
 * Pairs the poster screen's view, which receives posters through showPosterList, with a presenter
 * whose requestPosterList starts that load; the presenter is typed to this View2.
 */
package com.nordefen.pandaman.view.home.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.ExtensionPosterBean;

import java.util.ArrayList;

public interface ExtensionPosterContract {

    interface View2 extends BaseContract.BaseView {
        void showPosterList(ArrayList<ExtensionPosterBean> posterList);
    }

    interface Presenter extends BaseContract.BasePresenter<View2> {
        void requestPosterList();
    }
}
