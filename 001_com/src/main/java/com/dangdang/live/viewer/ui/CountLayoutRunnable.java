/*
 * Runnable that, when run, asks the recommend fragment's title view to lay itself out again,
 * unless a hot patch handles the call instead.
 */
package com.dangdang.live.viewer.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountLayoutRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RecommendFragment fragment;

    CountLayoutRunnable(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30920, new Class[0], Void.TYPE).isSupported) {
            this.fragment.titleView.requestLayout();
        }
    }
}
