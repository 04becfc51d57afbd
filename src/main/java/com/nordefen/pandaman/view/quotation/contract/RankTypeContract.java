/*
 * Contract for a two-level ranking screen: the presenter loads the rank types for a key, then a
 * page of rankings for a typeId with that key, and the view receives each list, the second with
 * its total page count.
 */
package com.nordefen.pandaman.view.quotation.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.RankTypeListBean;
import com.nordefen.pandaman.bean.RankingListBean;

import java.util.ArrayList;

public interface RankTypeContract {

    interface RankTypeView extends BaseContract.BaseView{

        void showRankTypes(ArrayList<RankTypeListBean> data);

        void showRankingListByType(ArrayList<RankingListBean> data, int totalPage);
    }

    interface RankTypePresenter extends BaseContract.BasePresenter<RankTypeView>{

        void loadRankTypes(String key);

        void loadRankingListByType(String typeId, String key,int page);
    }
}
