/*
 * Pairs a view and a presenter that declare no members of their own and rely only on the
 * BaseContract base types.
 */
package com.nordefen.pandaman.view.quotation.contract;

import com.zenvonix.networklib.base.BaseContract;

public interface EmptyContract {

    interface EmptyView extends BaseContract.BaseView{




    }
    interface EmptyPresenter extends BaseContract.BasePresenter<EmptyView>{

    }
}
