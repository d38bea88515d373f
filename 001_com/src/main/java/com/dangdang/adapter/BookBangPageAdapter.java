/*
 * Titles each fragment page with the name of the category at the same index, using
 * FragmentPagerAdapter, which keeps every page in the FragmentManager. No code here assigns
 * fragments or categories, so getCount yields 0 unless a patch result from PatchProxy supplies
 * values. Each method checks for such a patch before running its own body.
 */
package com.dangdang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dangdang.model.BangTabCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class BookBangPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private ArrayList<BangTabCategory> categories;
    public static ChangeQuickRedirect patchRedirect;
    @Override
    public Fragment getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i}, this, patchRedirect, false, 132, new Class[]{Integer.TYPE}, Fragment.class);
        if(result.isSupported) {
            return (Fragment) result.result;
        } else {
            // Returns null instead of throwing when the index is outside the list or the list is
            // null.
            return fragments != null && i >= 0 && i < fragments.size() ? fragments.get(i) : null;
        }
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 133, new Class[0], Integer.TYPE);
        if(result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            return fragments == null ? 0 : fragments.size();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 134, new Class[]{Integer.TYPE}, CharSequence.class);
        if(result.isSupported) {
            return (CharSequence) result.result;
        } else {
            // Guarded by getCount, so with both fields unset every position falls through to the
            // empty title.
            return position >= 0 && position < getCount() ? categories.get(position).name : "";
        }
    }

    /**
     * The only constructor, and it is protected, so instances come from subclasses or the same
     * package.
     */
    protected BookBangPageAdapter() {
        super(null);
    }
}
