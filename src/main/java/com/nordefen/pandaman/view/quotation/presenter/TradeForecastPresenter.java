/*
 * Loads the trade forecast list for the trade forecast view. The single method calls
 * getTradeForecasts on the shared PandamanApi instance with only the view's bindToLife() value and
 * takes no paging or filter arguments. It hands the whole list to showTradeForecast, or an error
 * message to showFaild.
 */
package com.nordefen.pandaman.view.quotation.presenter;

import com.zenvonix.networklib.base.BasePresenter;
import com.zenvonix.networklib.base.BaseResult;
import com.zenvonix.networklib.net.ErrorCallback;
import com.zenvonix.networklib.net.http.ResultException;
import com.nordefen.pandaman.api.PandamanApi;
import com.nordefen.pandaman.bean.TradeForecasBean;
import com.nordefen.pandaman.view.quotation.contract.TradeForecastContract;

import java.util.ArrayList;

public class TradeForecastPresenter extends BasePresenter<TradeForecastContract.TradeForecastView> implements TradeForecastContract.TradeForecastPresenter {
    @Override
    public void loadTradeForecast() {
        PandamanApi.getInstance().getTradeForecasts( mView.bindToLife(),
                new ErrorCallback<ArrayList<TradeForecasBean>>() {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<TradeForecasBean>> result) {
                        // The reply's data is already an ArrayList with no page wrapper, so it
                        // goes to the view as it is, with no total page count.
                        mView.showTradeForecast(result.getData());

                    }

                    @Override
                    public void onFailure(ResultException e) {
                        // Both failure hooks use showFaild, the same method the paged list
                        // presenters use, rather than netError.
                        mView.showFaild(e.getMsg());
                    }

                    @Override
                    public void showError(String errorMsg) {
                        mView.showFaild(errorMsg);

                    }
                });
    }
}
