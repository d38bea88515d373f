/*
 * One-shot global-layout listener on the detail fragment's AppBarLayout: on the first layout pass
 * it unregisters itself and passes the app bar's measured height to setEmptyTopMargin.
 */
package com.dangdang.buy2.productqa;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * AppBarLayout 布局完成监听器，布局完成后回传其测量高度
 */
public final class DetailHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductQADetailFragment fragment;

    DetailHeightListener(ProductQADetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18254, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener removes itself before reading the height, so later layout passes do not
        // call setEmptyTopMargin again. Below API 16 only the older removeGlobalOnLayoutListener
        // name exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.fragment.appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.fragment.appBarLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        // The measured height is valid here because a layout pass has just completed.
        int measuredHeight = this.fragment.appBarLayout.getMeasuredHeight();
        this.fragment.setEmptyTopMargin(measuredHeight);
    }
}
