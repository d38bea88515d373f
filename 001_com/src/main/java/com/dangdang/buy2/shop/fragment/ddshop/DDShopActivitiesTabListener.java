/*
 * Routes a tap in the activities fragment's title list to its view pager. The tapped index becomes
 * the current page, after the fragment's shouldTrack flag has been raised.
 */
package com.dangdang.buy2.shop.fragment.ddshop;

import com.dangdang.buy2.shop.adapter.TitleListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DDShopActivitiesTabListener implements TitleListAdapter.TitleClickCallback {

    public static ChangeQuickRedirect patchRedirect;
    final DDShopActivitiesFragment fragment;

    DDShopActivitiesTabListener(DDShopActivitiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTitleClick(int position, String title) {
        if (PatchProxy.proxy(new Object[]{position, title}, this, patchRedirect, false, 23321,
                new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is raised before the page switch, so whatever the switch sets off already sees
        // it.
        this.fragment.shouldTrack.set(true);
        this.fragment.viewPager.setCurrentItem(position);
    }
}
