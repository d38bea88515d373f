/*
 * Supplies the pages of a FragmentPagerAdapter from a list of MagicDangDuFragment instances. It
 * returns the fragment at each index and uses the list size as the page count, with a null list
 * counting as zero pages.
 */
package com.dangdang.buy2.magicproduct.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dangdang.buy2.magicproduct.fragment.MagicDangDuFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class DangDuFragmentAdapter extends FragmentPagerAdapter {


    /**
     * Robust hot-fix hook: when a patch handles getItem or getCount, its result is returned
     * instead of the list lookup.
     */
    public static ChangeQuickRedirect patchRedirect;
    private List<MagicDangDuFragment> fragments;

    protected DangDuFragmentAdapter() {
        super(null);
    }

    @Override
    @NonNull
    public Fragment getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 17944, new Class[]{Integer.TYPE}, Fragment.class);
        // The index must be within 0..getCount()-1. The list element itself is returned, so
        // repeated calls for one index give the same fragment object.
        return !result.isSupported ? this.fragments.get(i) : (Fragment) result.result;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17945, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.fragments != null) {
            return this.fragments.size();
        } else {
            return 0;
        }
    }
}
