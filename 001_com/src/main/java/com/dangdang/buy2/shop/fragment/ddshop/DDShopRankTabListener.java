/*
 * Routes a tap in the rank fragment's highlighted title list to its view pager. The selected index
 * becomes the current page, after the fragment's shouldTrack flag has been raised.
 */
package com.dangdang.buy2.shop.fragment.ddshop;

import com.dangdang.buy2.shop.adapter.HighlightTitleAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DDShopRankTabListener implements HighlightTitleAdapter.HighlightClickCallback {

    public static ChangeQuickRedirect patchRedirect;
    final DDShopRankFragment fragment;

    DDShopRankTabListener(DDShopRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTitleSelected(int position, String title) {
        if (PatchProxy.proxy(new Object[]{position, title}, this, patchRedirect, false, 23346,
                new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is raised before the page switch, so whatever the switch sets off already sees
        // it.
        this.fragment.shouldTrack.set(true);
        this.fragment.viewPager.setCurrentItem(position);
    }
}
