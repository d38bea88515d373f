/*
 * Load callback handed to the search fragment: once the fragment reports that it is ready, the
 * mall activity moves on to its next page through selectNextPage.
 */
package com.dangdang.buy2.activities;

import com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductMallRefreshCallback implements TopSearchBaseFragment.LoadCallback {

    public static ChangeQuickRedirect patchRedirect;
    final ProductMallBangActivity activity;

    ProductMallRefreshCallback(ProductMallBangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4857, new Class[0], Void.TYPE).isSupported)
            return;
        activity.selectNextPage();
    }
}
