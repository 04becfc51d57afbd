/*
 * Contract for a paged leek-circle list: the presenter loads one page for a stock code, and the
 * view receives that page's items together with the total page count.
 */
package com.nordefen.pandaman.view.quotation.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.LeekCircleListBean;

import java.util.ArrayList;

public interface LeekCircleListContract {

    interface LeekCircleListView extends BaseContract.BaseView{
        void showLeekCircleList(ArrayList<LeekCircleListBean> list, int totalPage);
    }

    interface LeekCircleListPresenter extends BaseContract.BasePresenter<LeekCircleListView>{
       void loadLeekCircleList(String stockCode, int page);
    }
}
