/*
 * Pages through exclusive-product groups, one ExclusiveMallFragment per ExclusiveMallEntity. Each
 * fragment is created new in getItem and given that entity's product list. As a
 * FragmentStatePagerAdapter, it calls getItem only when it needs a page it does not already hold.
 */
package com.dangdang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dangdang.buy2.fragment.ExclusiveMallFragment;
import com.dangdang.model.ExclusiveMallEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 专享商品Pageradapter
 *
 */
public class ExclusiveMallPagerAdapter extends FragmentStatePagerAdapter {
    // Robust 热修复跳转
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<ExclusiveMallEntity> entities;

    public ExclusiveMallPagerAdapter(FragmentManager fm, List<ExclusiveMallEntity> entities) {
        super(fm);
        this.entities = entities;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 378,
                new Class[]{int.class}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        ExclusiveMallFragment fragment = ExclusiveMallFragment.newInstance();
        fragment.setProducts(entities.get(position).productList);
        return fragment;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 379,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list gives zero pages instead of failing.
        if (entities != null) {
            return entities.size();
        }
        return 0;
    }

    /**
     * Returns the same list the adapter pages over, not a copy.
     */
    public final List<ExclusiveMallEntity> getEntities() {
        return entities;
    }
}
