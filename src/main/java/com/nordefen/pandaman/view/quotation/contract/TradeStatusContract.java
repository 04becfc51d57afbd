/*
 * Contract for submitting a trade status for a stock code, a type and an info string; the view
 * declares only a success callback.
 */
package com.nordefen.pandaman.view.quotation.contract;

import com.zenvonix.networklib.base.BaseContract;

public interface TradeStatusContract {

    interface TradeStatusView extends BaseContract.BaseView{
        void showTradeStatusSuccess();
    }

    interface TradeStatusPresenter extends BaseContract.BasePresenter<TradeStatusView>{
        void submitTradeStatus(String stockCode, String type, String info);
    }
}
