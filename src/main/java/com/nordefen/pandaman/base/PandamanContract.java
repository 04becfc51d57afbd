/*
 * Pairs a view interface with a presenter typed to that view, adding nothing to the base contract.
 */
package com.nordefen.pandaman.base;

import com.zenvonix.networklib.base.BaseContract;

public interface PandamanContract {
    interface View2 extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View2> {
    }
}
