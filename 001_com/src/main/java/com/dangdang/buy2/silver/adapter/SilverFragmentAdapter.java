/*
 * Supplies a pager with SilverDetailFragment pages taken from a list the caller owns. The
 * constructor stores the list reference without copying it, so later changes to that list show up
 * in getItem and getCount. Both methods first ask the static redirect hook and use the list only
 * when the hook declines.
 */
package com.dangdang.buy2.silver.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dangdang.buy2.silver.fragment.SilverDetailFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class SilverFragmentAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect redirect;
    private List<SilverDetailFragment> fragments;

    public SilverFragmentAdapter(FragmentManager fm, List<SilverDetailFragment> data) {
        super(fm);
        this.fragments = data;
    }

    @Override
    public Fragment getItem(int position) {
        // A supported redirect result replaces the lookup; otherwise position must lie within
        // 0..size-1 of the list.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, redirect, false, 20029, new Class[]{Integer.TYPE}, Fragment.class);
        return proxyResult.isSupported ? (Fragment) proxyResult.result : fragments.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 20030, new Class[0], Integer.TYPE);
        // A null list counts as zero pages, so the pager gets an empty count instead of a failure.
        return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : fragments != null ? fragments.size() : 0;
    }
}
