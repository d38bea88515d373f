/*
 * Native-library loader that KvStore.init hands to MMKV.initialize, so MMKV loads its native code
 * through ReLinker.
 */
package com.dangdang.core.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mmkv.MMKV;

/**
 * <b>Description:</b> KV 库加载器<br>
 */
public final class KvLibLoader implements MMKV.LibLoader {
    public static ChangeQuickRedirect patchRedirect;
    final KvStore kvStore;
    final Context context;

    KvLibLoader(KvStore kvStore, Context context) {
        this.kvStore = kvStore;
        this.context = context;
    }

    @Override
    public final void loadLibrary(String libName) {
        if (!PatchProxy.proxy(new Object[]{libName}, this, patchRedirect, false, 29710, new Class[]{String.class}, Void.TYPE).isSupported) {
            // ReLinker gets the application context; it loads the named library and can unpack it
            // from the APK when the system loader fails.
            pl.droidsonroids.relinker.ReLinker.loadLibrary(context.getApplicationContext(), libName);
        }
    }
}
