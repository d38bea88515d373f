/*
 * Feeds a list of fragments to a ViewPager through FragmentStatePagerAdapter. injectData can swap
 * the list later, and it calls notifyDataSetChanged so the pager asks again for the count and the
 * items. A null list is treated as empty.
 */
package com.dangdang.buy2.magicproduct.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dangdang.buy2.magicproduct.model.InjectData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MainProductAdapter extends FragmentStatePagerAdapter implements InjectData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<Fragment> fragments;

    @Override
    public void injectData(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 18128, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The whole list is replaced, not merged. obj must be a List of Fragment, or getItem fails
        // when it reads an element.
        this.fragments = (List) obj;
        notifyDataSetChanged();
    }

    public MainProductAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        super(fragmentManager);
        this.fragments = list;
    }

    @Override
    public Fragment getItem(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 18126, new Class[]{Integer.TYPE}, Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        // A null list returns null here, but getCount then reports 0, so the pager requests no
        // items.
        return this.fragments == null ? null : this.fragments.get(i);
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18127, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return this.fragments == null ? 0 : this.fragments.size();
    }
}
