/*
 * Ends the floating window's countdown. It hides the float if it is still visible, then clears its
 * click listener so later taps on the float do nothing.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 悬浮窗倒计时结束后隐藏
 */
public final class IndexHideRunnable implements Runnable {
    public static ChangeQuickRedirect changeRedirect;

    final IndexFragment fragment;

    IndexHideRunnable(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16420, new Class[0], Void.TYPE).isSupported) return;
        if (fragment.floatView.getVisibility() == View.VISIBLE) {
            fragment.hidePop();
        }
        // The listener is cleared even when the float was already hidden, for example by a tap.
        fragment.floatView.setOnClickListener(null);
    }
}
