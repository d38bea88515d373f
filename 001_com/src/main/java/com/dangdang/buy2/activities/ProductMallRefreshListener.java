/*
 * Connects the product mall's top search fragment refresh callback to the activity. Each refresh
 * asks the activity to select its next page through selectNextPage, unless a Robust redirect
 * handles the call.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.fragment.TopSearchBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductMallRefreshListener implements TopSearchBaseFragment.RefreshCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ProductMallBangActivity activity;

    ProductMallRefreshListener(ProductMallBangActivity paramProductMallBangActivity) {
        this.activity = paramProductMallBangActivity;
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.selectNextPage();
    }
}
