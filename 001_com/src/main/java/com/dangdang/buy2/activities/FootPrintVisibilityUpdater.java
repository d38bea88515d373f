/*
 * Decides primaryFloatView's visibility from primaryScrollHelper. The view is shown (0, VISIBLE)
 * while isScrolling is true or the scroll state is anything but 2. It is hidden (8, GONE) only
 * when both fail.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FootPrintVisibilityUpdater implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    FootPrintVisibilityUpdater(NewProductListActivity newProductListActivity) {
        this.activity = newProductListActivity;
    }

    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4250, new Class[0], Void.TYPE).isSupported) {
            // Both values are read on each run, so the result follows the helper at the moment the
            // task runs.
            if (this.activity.primaryScrollHelper.isScrolling || this.activity.primaryScrollHelper.getScrollState() != 2) {
                this.activity.primaryFloatView.setVisibility(0);
            } else {
                this.activity.primaryFloatView.setVisibility(8);
            }
        }
    }
}
