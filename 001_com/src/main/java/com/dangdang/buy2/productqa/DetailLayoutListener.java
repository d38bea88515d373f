/*
 * One-shot global-layout listener on the detail fragment's AppBarLayout: once the first layout
 * finishes, it unregisters itself and calls setupAppBarDragCallback on the fragment.
 */
package com.dangdang.buy2.productqa;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * AppBarLayout 布局完成监听器
 */
public final class DetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductQADetailFragment fragment;

    DetailLayoutListener(ProductQADetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18250, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removing the listener first keeps setupAppBarDragCallback to a single call. Below API 16
        // only the older removeGlobalOnLayoutListener name exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.fragment.appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.fragment.appBarLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        // Called only after the app bar has been laid out once.
        this.fragment.setupAppBarDragCallback();
    }
}
