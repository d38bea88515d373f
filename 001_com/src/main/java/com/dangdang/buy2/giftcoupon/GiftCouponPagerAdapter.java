/*
 * Feeds a pager from a list of coupon fragments built in advance, mapping each position straight
 * to the list index. A null list gives a count of 0.
 */
package com.dangdang.buy2.giftcoupon;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class GiftCouponPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private List<GiftCouponFragment> fragments;

    /**
     * The list is held by reference, so the pager sees whatever that list holds when it calls
     * `getItem` or `getCount`.
     */
    public GiftCouponPagerAdapter(FragmentManager fm, List<GiftCouponFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 13461, new Class[]{int.class}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Throws for a position outside the list; the pager only asks for positions below
        // `getCount()`.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13462, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return fragments == null ? 0 : fragments.size();
    }
}
