/*
 * Supplies a pager's fragments from a list of pager items, one page per item in list order.
 * getItem asks the item at that index for its fragment, and getCount is the list size, or zero for
 * a null list.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dangdang.discovery.biz.richdiscovery.model.RichCollectionPagerItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RichCollectionPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<RichCollectionPagerItem> fragments;

    public RichCollectionPagerAdapter(FragmentManager fm, List<RichCollectionPagerItem> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 31731, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // FragmentPagerAdapter calls this only when the fragment manager does not already hold the
        // fragment for that position. The list must be non-null here, because only getCount guards
        // against null.
        return this.fragments.get(index).getFragment();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31732, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.fragments == null ? 0 : this.fragments.size();
    }
}
