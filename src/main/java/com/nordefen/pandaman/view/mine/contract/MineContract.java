/*
 * Pairs a view that displays a message string with a presenter asked to load its data.
 */
package com.nordefen.pandaman.view.mine.contract;

import com.zenvonix.networklib.base.BaseContract;

public interface MineContract {
    interface View2 extends BaseContract.BaseView {
        void showMessage(String message);
    }


    interface Presenter extends BaseContract.BasePresenter<View2> {
        void loadData();
    }
}
