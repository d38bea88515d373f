/*
 * Supplies the fragments behind the group-buy home tabs. Page 0 always gets a boutique fragment
 * built from the floor name, and every other page gets a PinTuanFragment built from its own tab
 * entry, each wrapped in a GenericHolder. The page count follows the tab list, so the entry at
 * index 0 is counted but not passed to any fragment.
 */
package com.dangdang.buy2.pintuan.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dangdang.buy2.pintuan.PinTuanBaseFragment;
import com.dangdang.buy2.pintuan.PinTuanBoutiqueFragment;
import com.dangdang.buy2.pintuan.PinTuanFragment;
import com.dangdang.buy2.pintuan.model.GenericHolder;
import com.dangdang.buy2.pintuan.model.TabsResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class PinTuanHomeViewPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private List<TabsResponse.TabEntry> tabs;
    /**
     * Read when getItem builds page 0, so set it before the pager first asks for that page.
     */
    private String floorName;
    private String isRecommend;

    public PinTuanHomeViewPagerAdapter(FragmentManager fm, List<TabsResponse.TabEntry> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    public final void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public final void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 17596, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        PinTuanBaseFragment fragment;
        if (position == 0) { // 优选
            GenericHolder holder = new GenericHolder<>();
            holder.value = floorName;
            fragment = PinTuanBoutiqueFragment.newInstance(holder);
        } else {
            GenericHolder tab = new GenericHolder<>();
            // The index matches the pager position, so tabs must hold at least position + 1
            // entries.
            tab.value = tabs.get(position);
            fragment = PinTuanFragment.newInstance(tab);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17597, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Null tabs give an empty pager.
        if (tabs == null) return 0;
        return tabs.size();
    }

    /**
     * Left empty, so any state handed back to the adapter is ignored.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
