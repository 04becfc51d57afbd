/*
 * Contract for a single list of rank types: the presenter loads by a type string, and the view
 * receives the resulting RankTypeListBean list with no paging.
 */
package com.nordefen.pandaman.view.quotation.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.RankTypeListBean;

import java.util.ArrayList;

/**
 * @function: 列表类型的Contract封装
 */
public interface RankTypeListContract {

    interface RankTypeListView extends BaseContract.BaseView{

        void showRankTypeList(ArrayList<RankTypeListBean> data);
    }


    interface RankTypeListPresenter extends BaseContract.BasePresenter<RankTypeListView>{
        void loadRankTypeList(String type);
    }

}
