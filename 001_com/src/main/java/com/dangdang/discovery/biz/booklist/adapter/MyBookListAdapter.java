/*
 * Supplies a fixed array of fragments as the pages of a state-saving pager, one page per array
 * element.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Discription:书单,我的书单页面适配器
 */
public class MyBookListAdapter extends FragmentStatePagerAdapter {
    private Fragment[] fragments = null; // 页面集合

    public MyBookListAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int pos) {
        // A null array gives zero pages; otherwise pos must lie in 0 to length minus one or the
        // array access throws.
        return null == fragments ? null : fragments[pos];
    }

    @Override
    public int getCount() {
        return null == fragments ? 0 : fragments.length;
    }
}
