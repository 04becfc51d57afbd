/*
 * A placeholder ranking page that inflates fragment_ranking_forecast and sets up no views,
 * listeners or retry handling; its presenter comes from createForecastPresenter, which returns a
 * new PlaceholderPresenter on each call.
 */
package com.nordefen.pandaman.view.quotation.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvonix.commonlib.base.BaseFragment;
import com.zenvonix.networklib.base.BaseContract;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.view.quotation.contract.EmptyContract;
import com.nordefen.pandaman.view.quotation.presenter.PlaceholderPresenter;

public class RankingForecastFragment extends BaseFragment implements EmptyContract.EmptyView {

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        // Delegates, so a subclass can change the presenter by overriding createForecastPresenter
        // alone.
        return createForecastPresenter();
    }

    @Override
    public void onRetry() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Adds nothing to the base inflation.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected EmptyContract.EmptyPresenter createForecastPresenter() {
        return new PlaceholderPresenter();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ranking_forecast;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {

    }
}
