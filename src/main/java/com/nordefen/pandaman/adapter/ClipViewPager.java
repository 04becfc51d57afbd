/*
 * Feeds a fragment pager that behaves as an endless loop. The count is Integer.MAX_VALUE and each
 * position folds back onto the titles list with a modulo. Every page is a new TopVipItemFragment
 * whose arguments carry the title and the VIP type at the same index.
 */
package com.nordefen.pandaman.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nordefen.pandaman.bean.VipTypeBean;
import com.nordefen.pandaman.view.gold.fragment.TopVipItemFragment;

import java.util.List;

public class ClipViewPager extends FragmentStatePagerAdapter {

    private List<VipTypeBean> vipTypes;

    private Context context;

    private List<String> titles;

    public ClipViewPager(FragmentManager fm, List<VipTypeBean> vipTypes, Context context, List<String> titles) {
        super(fm);
        this.vipTypes = vipTypes;
        this.context = context;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int pos) {
        // Example: with 3 titles, position 7 gives index 1. vipTypes needs at least as many
        // entries as titles, or get(i) throws.
        int i = pos % titles.size();
        TopVipItemFragment fragment = new TopVipItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", titles.get(i));
        // When vipTypes is empty the loop body never runs, and the fragment gets no data entry.
        for (int j = 0; j < vipTypes.size(); j++) {
            bundle.putSerializable("data", vipTypes.get(i));
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }
}
