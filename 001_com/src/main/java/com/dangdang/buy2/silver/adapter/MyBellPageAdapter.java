/*
 * Serves the pager a list of fragments that is supplied after construction. The adapter keeps the
 * caller's list itself, not a copy.
 */
package com.dangdang.buy2.silver.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter of the bell page: the silver and gold bell fragments, handed in by setFragments.
 */
public class MyBellPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MyBellPageAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        // Makes the pager read the new count.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero until setFragments runs, so the pager asks for no fragment before then.
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
