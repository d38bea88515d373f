/*
 * Runs setupAppBarDragCallback once, after the detail activity's appBarLayout3 has been laid out.
 * On its first global layout it unregisters itself and then makes the call, so later layouts don't
 * repeat it.
 */
package com.dangdang.buy2.productqa;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GlobalLayoutRemover implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductQADetailActivity activity;

    GlobalLayoutRemover( ProductQADetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18216, new Class[0], Void.TYPE).isSupported) return;
        // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN); older systems need
        // the deprecated removeGlobalOnLayoutListener name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.activity.appBarLayout3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.activity.appBarLayout3.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        this.activity.setupAppBarDragCallback();
    }

}
