/*
 * Contract for a rank detail screen with two presenter loaders that take the same p and stockCode;
 * the view gets either a RespRankDetail or a separate empty-state call.
 */
package com.nordefen.pandaman.view.quotation.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.response.RespRankDetail;

public interface RankDetailContract {


    interface RankDetailView extends BaseContract.BaseView{

        void showRankDetail(RespRankDetail data);

        void showRankDetailEmpty();
    }

    interface RankDetailPresenter extends BaseContract.BasePresenter<RankDetailView>{

        void loadRankDetail(String p, String stockCode);

        void loadRankDetailAlt(String p, String stockCode);

    }
}
