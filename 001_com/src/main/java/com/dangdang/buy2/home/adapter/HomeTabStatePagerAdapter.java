/*
 * Supplies one HomeTabFragment per TabItem to a ViewPager through the state-saving fragment
 * adapter. Each fragment that becomes the current page is recorded by position in a sparse array
 * so getFragment can return it later. setItems replaces the list, empties that record and
 * refreshes the pager. getItemPosition returns one caller-set value for every fragment, which
 * decides how the pager treats existing pages on that refresh.
 */
package com.dangdang.buy2.home.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dangdang.buy2.home.fragment.HomeTabFragment;
import com.dangdang.buy2.home.floor.TabItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class HomeTabStatePagerAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<TabItem> items;
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private int itemPosition;

    public HomeTabStatePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 13789, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A new fragment is built on each call; the base adapter decides when to call this and
        // restores any saved state into it.
        return HomeTabFragment.newInstance(items.get(position));
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13790, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list, for example before setItems, counts as zero tabs.
        return items != null ? items.size() : 0;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (!PatchProxy.proxy(new Object[]{container, position, object}, this, changeQuickRedirect, false, 13791, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof Fragment) {
                // Only pages that have become current are recorded, so getFragment returns null
                // for a page that exists but was never current.
                fragments.put(position, (Fragment) object);
            }
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The same answer applies to every page; setting POSITION_NONE through setItemPosition
        // before setItems makes the pager recreate its pages on the refresh.
        return itemPosition;
    }

    public final void setItems(List<TabItem> items) {
        if (!PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 13792, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.items = items;
            // Cleared before the refresh so getFragment can't return a fragment built for the old
            // list.
            fragments.clear();
            notifyDataSetChanged();
        }
    }

    public final void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public final Fragment getFragment(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 13793, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return fragments.get(position);
    }
}
