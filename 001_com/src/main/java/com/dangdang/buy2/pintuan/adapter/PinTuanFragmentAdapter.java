/*
 * FragmentStatePagerAdapter that reports zero pages, returns no fragment for any position, and
 * passes null as its FragmentManager.
 */
package com.dangdang.buy2.pintuan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class PinTuanFragmentAdapter extends FragmentStatePagerAdapter {

    protected PinTuanFragmentAdapter() {
        super(null);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
