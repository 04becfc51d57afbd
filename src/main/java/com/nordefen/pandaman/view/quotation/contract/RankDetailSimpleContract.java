/*
 * Smaller form of the rank detail contract: one loader taking p and stockCode, and one view
 * callback receiving the same RespRankDetail type, with no empty-state call.
 */
package com.nordefen.pandaman.view.quotation.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.response.RespRankDetail;

public interface RankDetailSimpleContract {

    interface RankDetailSimpleView extends BaseContract.BaseView{

        void showRankDetailSimple(RespRankDetail data);

    }

    interface RankDetailSimplePresenter extends BaseContract.BasePresenter<RankDetailSimpleView>{

        void loadRankDetailSimple(String p,String stockCode);

    }
}
