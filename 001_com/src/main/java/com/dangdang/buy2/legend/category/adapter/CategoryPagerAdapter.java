/*
 * Supplies ViewPager pages from a list of LegendCategoryDetailFragment instances, with getCount
 * and getItem reading that list directly. Because getItemPosition always answers POSITION_NONE,
 * each setFragments call, which triggers notifyDataSetChanged, makes the pager drop its current
 * pages and request them again from the new list.
 */
package com.dangdang.buy2.legend.category.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dangdang.buy2.legend.category.fragment.LegendCategoryDetailFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter{

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until setFragments runs, so the pager must not query getCount or getItem before the
     * list is set.
     */
    private List<LegendCategoryDetailFragment> fragments;

    public CategoryPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<LegendCategoryDetailFragment> fragments){
        if(PatchProxy.proxy(new Object[]{fragments}, this, patchRedirect, false, 13750, new Class[]{List.class}, Void.TYPE).isSupported){
            return;
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13751, new Class[0], Integer.TYPE);
        if(result.isSupported){
            return ((Integer) result.result).intValue();
        }
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 13752, new Class[]{Integer.TYPE}, Fragment.class);
        if(result.isSupported){
            return (Fragment) result.result;
        }
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Treating every page as gone makes notifyDataSetChanged rebuild all pages from the
        // current list instead of keeping fragments from an earlier one.
        return POSITION_NONE;
    }
}
