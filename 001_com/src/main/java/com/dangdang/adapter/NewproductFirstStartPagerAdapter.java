/*
 * Backs a ViewPager of new-release tabs with one NewProductFirstStartFragment per entry. Each page
 * gets its index and the product list of that entry. The page count follows the entries list and
 * is zero when the list is null.
 */
package com.dangdang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dangdang.buy2.fragment.NewProductFirstStartFragment;
import com.dangdang.model.NewProductFirstStartEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/*
 * 新首发
 */
public class NewproductFirstStartPagerAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Entry i feeds page i; getItem and getCount read this list every time they are called.
     */
    private List<NewProductFirstStartEntity> entries;

    public NewproductFirstStartPagerAdapter(FragmentManager fragmentManager, List<NewProductFirstStartEntity> list) {
        super(fragmentManager);
        this.entries = list;
    }

    @Override
    public Fragment getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 786, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        NewProductFirstStartFragment newInstance = NewProductFirstStartFragment.newInstance(i);
        // The products are set on the new fragment object after newInstance, so a page rebuilt
        // through getItem gets them again.
        newInstance.setProducts(this.entries.get(i).productList);
        return newInstance;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 787, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        List<NewProductFirstStartEntity> list = this.entries;
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
