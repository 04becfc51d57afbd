/*
 * Contract for a paged ranking list: the presenter loads by listType, key and page, and the view
 * receives that page of RankingListBean items with the total page count.
 */
package com.nordefen.pandaman.view.quotation.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.RankingListBean;

import java.util.ArrayList;

/**
 * @function: 榜单列表的View和Presenter的契约，用于封装功能
 */
public interface RankingListContract {

    interface RankingListView extends BaseContract.BaseView{

        void showRankingList(ArrayList<RankingListBean> data, int totalPage);
    }

    interface RankingListPresenter extends BaseContract.BasePresenter<RankingListView>{

        void loadRankingList(String listType, String key, int page);
    }
}
