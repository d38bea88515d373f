/*
 * Supplies pager pages from a fragment list owned by the caller. The page count is the list size
 * and every page title is empty. FragmentStatePagerAdapter creates the fragments and saves their
 * state; this class only indexes the list.
 */
package com.dangdang.buy2.index.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class IndexViewPagerAapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stored by reference, so changes the owner makes to the list show up in getItem and getCount;
     * the pager must be notified of such changes.
     */
    List<Fragment> fragments;

    public IndexViewPagerAapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 13226, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A position outside the list makes List.get throw.
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13227, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
