/*
 * Listens for the React Native instance to finish setting up its context, and then asks the error
 * activity to post its follow-up work to the UI thread.
 */
package com.dangdang.buy2.activities;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DDRNCoreErrorContextListener implements ReactInstanceManager.ReactInstanceEventListener {
    final DDRNCoreErrorActivity activity;

    DDRNCoreErrorContextListener(final DDRNCoreErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReactContextInitialized(ReactContext context) {
        // The patch check comes first, so a patch can take over what happens once the context is
        // ready.
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 3013, new Class[]{ReactContext.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener does no work itself; what runs, and on which thread, is decided by the
        // activity's postToUiThread.
        activity.postToUiThread();
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
