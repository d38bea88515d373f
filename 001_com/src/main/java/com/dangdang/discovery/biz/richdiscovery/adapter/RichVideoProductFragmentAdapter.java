/*
 * Serves a ViewPager with the fragments in the given list, page i being list element i; a null
 * list gives zero pages. As in the other pager adapters here, PatchProxy may supply the result of
 * getItem or getCount before the list is read.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RichVideoProductFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mlist;
    public static ChangeQuickRedirect changeQuickRedirect;

    public RichVideoProductFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mlist = list;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31785, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // mlist is the caller's own list object, so later changes to it become pages only after
        // the pager is told to refresh.
        return mlist.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31786, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return mlist!=null?mlist.size():0;
    }
}
