/*
 * Backs the tab pager of the coupon center: getItem builds a CouponCenterFragment for each tab
 * item, from the tab and an optional category id. setPrimaryItem records the fragment the pager is
 * currently showing, and getCurrentFragment hands it to callers. The page count follows the size
 * of the tab list given at construction.
 */
package com.dangdang.buy2.coupon.view.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dangdang.buy2.coupon.model.ShareTabs;
import com.dangdang.buy2.coupon.view.CouponCenterFragment;
import com.dangdang.buy2.pintuan.model.GenericHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 领券中心主页面的ViewPagerAdapter
 */
public class CouponRootViewPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held by reference, and getCount reads its size on each call.
     */
    private List<ShareTabs. TabItem> items;
    private CouponCenterFragment currentFragment;

    public CouponRootViewPagerAdapter(FragmentManager fm, List<ShareTabs.TabItem> items) {
        super(fm);
        this.items = items;
    }

    /** categoryId goes on to each page's CouponCenterFragment (the coupon center inside CouponGroupActivity). */
    public CouponRootViewPagerAdapter(FragmentManager fm, List<ShareTabs.TabItem> items, String categoryId) {
        this(fm, items);
        this.categoryId = categoryId;
    }

    /**
     * Null when the two-argument constructor is used, and then passed on as null.
     */
    private String categoryId;
    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 10178, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // The tab item is wrapped in a GenericHolder before it goes to the fragment factory.
        GenericHolder<ShareTabs. TabItem> holder = new GenericHolder<>();
        holder.value = items.get(position);
        return CouponCenterFragment.newInstance(holder, categoryId);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10179, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items.size();
    }

    /**
     * Empty override, so any saved state handed to the adapter is ignored.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.proxy(new Object[]{container, position, object}, this, patchRedirect, false, 10180, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Recorded before super is called. The cast relies on every page being a
        // CouponCenterFragment, which is what getItem builds.
        currentFragment = (CouponCenterFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    /**
     * Returns null until the pager first calls setPrimaryItem.
     */
    public final CouponCenterFragment getCurrentFragment() {
        return currentFragment;
    }

}
