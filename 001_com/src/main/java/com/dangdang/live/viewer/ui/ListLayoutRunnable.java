package com.dangdang.live.viewer.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 数量视图重新布局
 */
public final class ListLayoutRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final RecommendFragment fragment;

    ListLayoutRunnable(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35735, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Only asks for a new layout of the count view; ProductPriceListener.onTotalChanged sets
        // its text and visibility.
        fragment.countView.requestLayout();
    }
}
