/*
 * Supplies a ViewPager with fragments from a list handed in through setFragments. getItem returns
 * the fragment at a position, and getCount reports the list size, or 0 when ListUtils.isEmpty says
 * the list is empty. Because getItem indexes the list directly, setFragments must run before the
 * pager asks for pages.
 */
package com.dangdang.buy2.shop.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class DDShopRankAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private List<? extends Fragment> fragments;
    public DDShopRankAdapter(@NonNull FragmentManager fm) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach the resumed
        // state; neighbouring pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public final void setFragments(List<? extends Fragment> fragments) {
        // Only stores the reference and does not call notifyDataSetChanged.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 22932, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22933, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (ListUtils.isEmpty(fragments)) {
            return 0;
        } else {
            return fragments.size();
        }
    }
}
