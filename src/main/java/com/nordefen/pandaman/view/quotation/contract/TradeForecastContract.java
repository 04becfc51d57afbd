/*
 * Contract for trade forecasts: the presenter has a loader with no parameters, and the view
 * receives a whole TradeForecasBean list in one call, with no paging and no error method of its
 * own.
 */
package com.nordefen.pandaman.view.quotation.contract;

import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.bean.TradeForecasBean;

import java.util.ArrayList;

public interface TradeForecastContract {

    interface TradeForecastView extends BaseContract.BaseView{
        void showTradeForecast(ArrayList<TradeForecasBean> data);
    }

    interface TradeForecastPresenter extends BaseContract.BasePresenter<TradeForecastView>{
        void loadTradeForecast();
    }
}
