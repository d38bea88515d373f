/*
 * Supplies a ViewPager with pages from a fixed fragment list through FragmentStatePagerAdapter, so
 * the page count and the page at each position come straight from the list given to the
 * constructor. Each accessor first asks the Robust PatchProxy whether a hot-fix patch supplies the
 * result, and it reads the list only when none does.
 */
package com.dangdang.business.photoshop.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private List<Fragment> fragments = new ArrayList();

    public MyViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        super(fragmentManager);
        // The caller's list replaces the empty default by reference, so a null list makes getCount
        // throw when no patch answers.
        this.fragments = list;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1914, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.fragments.size();
    }

    @Override
    public Fragment getItem(int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{index}, this, patchRedirect, false, 1915, new Class[]{Integer.TYPE}, Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : this.fragments.get(index);
    }
}
