/*
 * Pages through a list of address-list fragments. setFragments replaces the list and triggers a
 * refresh, and getCount and getItem read from that list.
 */
package com.dangdang.buy2.legendfunny.address.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dangdang.buy2.legendfunny.address.fragment.LegendAddressListFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AddressPagerAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<LegendAddressListFragment> fragments;

    public AddressPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public final void setFragments(List<LegendAddressListFragment> fragments) {
        if (!PatchProxy.proxy(new Object[]{fragments}, this, changeQuickRedirect, false, 14429, new Class[]{List.class}, Void.TYPE).isSupported) {
            // The list is kept by reference, so later changes by the caller need another
            // notifyDataSetChanged.
            this.fragments = fragments;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14430, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // There are zero pages until setFragments is called. getItem assumes the list is set and
        // the position is in range.
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14431, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // -2 is POSITION_NONE. On every notifyDataSetChanged the pager treats all existing pages
        // as removed and fetches them again through getItem, which is what makes a replaced
        // fragment list appear.
        return -2;
    }
}
