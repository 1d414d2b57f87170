/*
 * Feeds a ViewPager from two parallel lists given at construction. The page count is the fragment
 * count, and getPageTitle reads the title at the same index. titles must therefore hold at least
 * as many entries as fragments, or getPageTitle throws IndexOutOfBoundsException. Both lists are
 * kept by reference.
 */
package com.fensato.shoppingguide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tab bar: one fragment and one title per tab.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
