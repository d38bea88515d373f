/*
 * Requests a new layout pass for the fragment's priceView. It changes neither text nor visibility;
 * RecommendItemListener.onTotalChanged sets both.
 */
package com.dangdang.live.viewer.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceLayoutRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final RecommendFragment fragment;

    PriceLayoutRunnable(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // A patch can replace this call entirely.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35736, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        fragment.priceView.requestLayout();
    }
}
