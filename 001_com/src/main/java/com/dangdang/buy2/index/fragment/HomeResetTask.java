/*
 * Runnable that resets the home fragment: it hides the float panel when floatLayout is visible and
 * clears tipUrl to an empty string.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 清理重置
 */
public final class HomeResetTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final HomeFragment fragment;

    HomeResetTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13451, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // hideFloatPanel runs only while the panel is showing, and floatLayout must already be
        // non-null here.
        if (fragment.floatLayout.getVisibility() == View.VISIBLE) {
            fragment.hideFloatPanel();
        }
        fragment.tipUrl = "";
    }
}
