/*
 * Waits for the React instance manager to finish creating its context, then calls
 * BundleDelegate.onCoreContextReady to start the business bundle. BundleDelegate.loadApp registers
 * it only when context creation has not yet begun.
 */
package com.dangdang.ddrn;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Core Bundle转场监听回调
 */
public final class CoreContextListener implements ReactInstanceManager.ReactInstanceEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BundleDelegate delegate;

    CoreContextListener(BundleDelegate delegate) {
        this.delegate = delegate;
    }


    @Override
    public void onReactContextInitialized(ReactContext context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 25662, new Class[]{ReactContext.class}, Void.TYPE).isSupported) {
            return;
        }
        delegate.onCoreContextReady();
    }
}
