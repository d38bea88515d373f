/*
 * Bridges the end of business bundle loading back to the delegate: invoking it, with any
 * arguments, which are ignored, calls BundleDelegate.onBundleLoaded to attach the root view.
 */
package com.dangdang.ddrn;

import com.facebook.react.bridge.Callback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Bundle加载回调
 */
public final class BundleLoadCallback implements Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BundleDelegate delegate;

    BundleLoadCallback(BundleDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void invoke(Object... args) {
        if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 25663, new Class[]{Object[].class}, Void.TYPE).isSupported) {
            return;
        }
        delegate.onBundleLoaded();
    }
}
