/*
 * Abstract Application base whose onCreate only calls Application.onCreate, skipping even that
 * when the PatchProxy redirect reports the call as supported.
 */
package com.dangdang.buy2.base;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class PlugApplication extends Application {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlugApplication() {
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
    }
}
