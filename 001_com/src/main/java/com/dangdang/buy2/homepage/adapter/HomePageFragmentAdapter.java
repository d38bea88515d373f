/*
 * Serves a fixed list of HomePageBaseFragment pages through FragmentPagerAdapter, returning the
 * instances held in the list rather than creating new ones. getCount reports 0 for a null list, so
 * the pager asks getItem, which has no null check, for no positions.
 */
package com.dangdang.buy2.homepage.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dangdang.buy2.homepage.HomePageBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class HomePageFragmentAdapter extends FragmentPagerAdapter {

    public static ChangeQuickRedirect patchRedirect;
    private List<HomePageBaseFragment> fragments;

    public HomePageFragmentAdapter(FragmentManager fm, List<HomePageBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 12210, new Class[]{Integer.TYPE}, Fragment.class);
        if(result.isSupported) {
            return (Fragment) result.result;
        }else{
            // Positions run from 0 to getCount() - 1, so the index maps straight onto the list.
            return fragments.get(position);
        }
    }

    @Override
    public int getCount() {
        // PatchProxy may supply the count; otherwise the list size is used.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12211, new Class[0], Integer.TYPE);
        if(result.isSupported) {
            return ((Integer) result.result).intValue();
        }else{
            return fragments != null ? fragments.size() : 0;
        }
    }
}
