/*
 * Decides secondaryFloatView's visibility. It is shown (VISIBLE) while secondaryScrollHelper
 * reports scrolling or primaryScrollHelper's state is anything but 2. It is hidden (GONE) only
 * when both fail.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopVisibilityUpdater implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    ShopVisibilityUpdater(NewProductListActivity newProductListActivity) {
        this.activity = newProductListActivity;
    }

    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4251, new Class[0], Void.TYPE).isSupported) {
            // The scrolling flag comes from secondaryScrollHelper but the state comes from
            // primaryScrollHelper, so either helper can keep the view shown.
            if (this.activity.secondaryScrollHelper.isScrolling || this.activity.primaryScrollHelper.getScrollState() != 2) {
                this.activity.secondaryFloatView.setVisibility(0);
            } else {
                this.activity.secondaryFloatView.setVisibility(8);
            }
        }
    }
}
