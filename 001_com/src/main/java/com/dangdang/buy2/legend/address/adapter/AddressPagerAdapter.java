/*
 * Feeds a list of LegendAddressListFragment pages to a pager through FragmentStatePagerAdapter.
 * setFragments replaces the page list and signals a change. Because getItemPosition always returns
 * POSITION_NONE, every existing page is dropped and rebuilt from the new list on that change
 * rather than kept in place.
 */
package com.dangdang.buy2.legend.address.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dangdang.buy2.legend.address.fragment.LegendAddressListFragment;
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
        if (PatchProxy.proxy(new Object[]{fragments}, this, changeQuickRedirect, false, 13715, new Class[]{List.class}, Void.TYPE).isSupported) return;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        //patch code
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13716, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        //end
        if (null == fragments) {
            return 0;
        }
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        //patch code
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 13717, new Class[]{Integer.TYPE}, Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        //end
        return fragments.get(i);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every object is what makes notifyDataSetChanged reload all
        // pages, including ones whose fragment did not change.
        return POSITION_NONE;
    }

}
