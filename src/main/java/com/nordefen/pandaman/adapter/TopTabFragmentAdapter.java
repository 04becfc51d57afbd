/*
 * Feeds a ViewPager with a fixed list of fragments and a parallel list of tab titles. Position i
 * in titles must match position i in fragments.
 */
package com.nordefen.pandaman.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TopTabFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;



    public TopTabFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // When fragments is null, getCount returns 0, so the pager never asks for an item.
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be non-null and at least as long as fragments, or tabs throw when their
        // titles are read.
        return titles.get(position);
    }

}
