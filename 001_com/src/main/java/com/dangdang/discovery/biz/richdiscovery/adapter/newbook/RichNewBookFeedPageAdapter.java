/*
 * Pages tab content in a ViewPager, creating one RichDiscoveryNewBookFeedFragment per tab model
 * from the list given to setTabList. Fragments are recorded by position whenever the pager makes
 * them the primary page, and getCurrentFragment reads from that record. setTabList swaps the tabs,
 * drops the record and notifies the pager; because getItemPosition always answers POSITION_NONE,
 * every existing page is then destroyed and rebuilt from the new list.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter.newbook;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFeedFragment;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RichNewBookFeedPageAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds only fragments that have been the primary page since the last setTabList, keyed by
     * page position.
     */
    private final SparseArray<Fragment> fragmentArray = new SparseArray<Fragment>();
    private int mPagerAdapterItemPosition;
    /**
     * Null until setTabList is called; getCount then reports 0 pages so getItem is not reached.
     */
    private List<BaseNewBookModel> tabList;

    public RichNewBookFeedPageAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31822,
                new Class[]{int.class}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Builds a new fragment on each call; FragmentStatePagerAdapter calls this only when it
        // holds no instance for the position.
        return RichDiscoveryNewBookFeedFragment.newInstance(tabList.get(position));
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31823, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return tabList != null ? tabList.size() : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page as gone on notifyDataSetChanged, so a new tab list is shown even at
        // unchanged positions and count.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (PatchProxy.proxy(new Object[]{container, position, object}, this, changeQuickRedirect, false, 31824,
                new Class[]{ViewGroup.class, int.class, Object.class}, void.class).isSupported) {
            return;
        }
        // The pager calls this repeatedly during scrolling, and put overwrites the same position,
        // so the record keeps the latest fragment per page.
        super.setPrimaryItem(container, position, object);
        if (object instanceof Fragment) {
            fragmentArray.put(position, (Fragment) object);
        }
    }

    public void setTabList(List<BaseNewBookModel> tabList) {
        if (PatchProxy.proxy(new Object[]{tabList}, this, changeQuickRedirect, false, 31825, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        this.tabList = tabList;
        // Cleared before notifying so fragments built for the old tabs are no longer returned by
        // getCurrentFragment.
        fragmentArray.clear();
        notifyDataSetChanged();
    }

    public void setPagerAdapterItemPosition(int mPagerAdapterItemPosition) {
        this.mPagerAdapterItemPosition = mPagerAdapterItemPosition;
    }

    public Fragment getCurrentFragment(int currentPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currentPosition}, this, changeQuickRedirect, false, 31826,
                new Class[]{int.class}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Returns null for a position whose page has not been primary since the last setTabList.
        return fragmentArray.get(currentPosition);
    }

}
