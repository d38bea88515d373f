/*
 * Load callback for the shop-mall ranking screen: when the fragment reports that it is ready, the
 * activity moves to its next page through selectNextPage.
 */
package com.dangdang.buy2.activities;

import com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopMallBangRetryListener implements TopSearchBaseFragment.LoadCallback {
    final ShopMallBangActivity activity;

    ShopMallBangRetryListener(ShopMallBangActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onReady() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5477, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.selectNextPage();
    }
}
