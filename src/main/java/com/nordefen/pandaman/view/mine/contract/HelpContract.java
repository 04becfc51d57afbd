/*
 * Pairs a help screen view, which receives a page of HelpListBean entries with its page number,
 * with a presenter asked to load a given page.
 */
package com.nordefen.pandaman.view.mine.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.HelpListBean;

import java.util.ArrayList;

public interface HelpContract {
    interface View2 extends BaseContract.BaseView {
        void showHelpList(ArrayList<HelpListBean> helpList, int page);
    }


    interface Presenter extends BaseContract.BasePresenter<View2> {
        void loadPage(int page);
    }
}
