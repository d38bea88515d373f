/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, with pages kept by the
 * FragmentManager as FragmentPagerAdapter does. Each method first asks PatchProxy whether a patch
 * set in patchRedirect supplies the result, and only otherwise runs its own body.
 */
package com.dangdang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Viewpager基类适配器
 */

public class BaseViewpagerAdapter extends FragmentPagerAdapter
{
    private List<Fragment> fragments;

    public BaseViewpagerAdapter(FragmentManager fm, List<Fragment> fragments)
    {
        super(fm);
        // The list is kept as passed, not copied, so the caller's later edits show up once the
        // pager is told the data changed.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i}, this, patchRedirect, false, 118, new Class[]{Integer.TYPE}, Fragment.class);
        if(result.isSupported) {
            return (Fragment) result.result;
        } else {
            // There is no range check here; getCount keeps the pager's requests inside 0..size-1.
            return fragments.get(i);
        }
    }

    @Override
    public int getCount()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 119, new Class[0], Integer.TYPE);
        if(result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // A null list counts as zero pages, so getItem is not reached.
            return fragments != null ? fragments.size() : 0;
        }
    }

    /**
     * Shared by every instance; while it holds no patch, each method falls through to its own
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;
}
