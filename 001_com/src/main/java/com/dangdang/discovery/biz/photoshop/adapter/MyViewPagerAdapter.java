/*
 * Serves a fixed list of fragments to a pager. The page count and each page come straight from the
 * list passed to the constructor, unless the patch redirect supplies the result instead.
 */
package com.dangdang.discovery.biz.photoshop.adapter;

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
    /**
     * The constructor replaces this empty list with the caller's list itself, not a copy. A null
     * list would make getCount throw.
     */
    private List<Fragment> fragments = new ArrayList();

    public MyViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        super(fragmentManager);
        this.fragments = list;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26912, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 26913, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount() minus 1.
        return this.fragments.get(i);
    }
}
