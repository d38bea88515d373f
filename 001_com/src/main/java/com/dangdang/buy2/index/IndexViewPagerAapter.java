/*
 * Pager adapter that serves a fixed list of fragments by position; the page count is the list size
 * and every page title is an empty string.
 */
package com.dangdang.buy2.index;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class IndexViewPagerAapter extends FragmentStatePagerAdapter {
    List<Fragment> fragments;
    public IndexViewPagerAapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm);
        // Only the reference is stored, so later changes to the caller's list are what getItem and
        // getCount see.
        this.fragments = mFragments;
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
        String result = "";
        return result;
    }
}
