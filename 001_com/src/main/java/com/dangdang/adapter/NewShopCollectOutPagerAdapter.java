/*
 * Backs a ViewPager with one NewShopCollectFragment per title, and creates each page on demand
 * from its index and title. As a FragmentStatePagerAdapter, it can destroy pages away from the
 * current one and rebuild them later through getItem.
 */
package com.dangdang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dangdang.buy2.fragment.NewShopCollectFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class NewShopCollectOutPagerAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The page count comes from this list, and page i always gets title i.
     */
    private final List<String> titles;

    public NewShopCollectOutPagerAdapter(FragmentManager fragmentManager, List<String> list) {
        super(fragmentManager);
        this.titles = list;
    }

    @Override
    public Fragment getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 780, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // This is called again whenever a page is rebuilt, so a page's fragment depends only on i
        // and its title.
        return NewShopCollectFragment.newInstance(i, this.titles.get(i));
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 781, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        List<String> list = this.titles;
        // A null title list gives zero pages instead of an error.
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
