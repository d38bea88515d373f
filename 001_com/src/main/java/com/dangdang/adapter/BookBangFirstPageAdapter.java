/*
 * Feeds a ViewPager from two parallel lists: fragment i is the page and tabs entry i supplies its
 * title. FragmentStatePagerAdapter lets pages that go off-screen be destroyed and keeps only their
 * saved state. The page count comes from the fragment list alone, so tabs must be non-null and at
 * least as long as fragments. Each method yields to a patch result from PatchProxy when one is
 * supported.
 */
package com.dangdang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dangdang.request.BangData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class BookBangFirstPageAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private ArrayList<BangData.BangTabInfo> tabs;
    public static ChangeQuickRedirect patchRedirect;
    public BookBangFirstPageAdapter(FragmentManager fm, List<Fragment> fragments, ArrayList<BangData.BangTabInfo> tabs) {
        super(fm);
        this.fragments = fragments;
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i}, this, patchRedirect, false, 129, new Class[]{Integer.TYPE}, Fragment.class);
        if(result.isSupported) {
            return (Fragment) result.result;
        } else {
            // Out-of-range or missing data yields null rather than throwing; with 3 fragments, i =
            // 3 returns null.
            return fragments != null && i >= 0 && i < fragments.size() ? fragments.get(i) : null;
        }
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 130, new Class[0], Integer.TYPE);
        if(result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            return fragments == null ? 0 : fragments.size();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 131, new Class[]{Integer.TYPE}, CharSequence.class);
        if(result.isSupported) {
            return (CharSequence) result.result;
        } else {
            // The bound is the fragment count, not the tabs size: with 2 fragments, position 2
            // gives "", and position 1 reads tabs.get(1).
            return position >= 0 && position < getCount() ? tabs.get(position).title : "";
        }
    }
}
