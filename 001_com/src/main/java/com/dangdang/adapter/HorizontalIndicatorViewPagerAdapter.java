/*
 * Feeds fragments from an in-class list to a ViewPager, using each fragment's "title" argument as
 * its page title.
 */
package com.dangdang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class HorizontalIndicatorViewPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public static ChangeQuickRedirect changeQuickRedirect;
    protected HorizontalIndicatorViewPagerAdapter() {
        super(null);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 539, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 540, new Class[]{Integer.TYPE}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // The fragment needs an arguments Bundle; getArguments() returns null when none was set,
        // and this call would then throw.
        return fragments.get(position).getArguments().getString("title");
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 541, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Returns the stored instance instead of creating a new one; FragmentPagerAdapter calls
        // this only when it has no fragment for the position yet.
        return fragments.get(position);
    }
}
