/*
 * Makes MMKV load its native library through ReLinker using the application context; the patch
 * proxy can take over the call first.
 */
package com.dangdang.core.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mmkv.MMKV;

public final class MmkvLibLoader implements MMKV.LibLoader {

    final KvStore store;
    final Context context;
    public static ChangeQuickRedirect patchRedirect;

    MmkvLibLoader(KvStore store, Context context) {
        this.store = store;
        this.context = context;
    }

    @Override
    public final void loadLibrary(String libName) {
        if (PatchProxy.proxy(new Object[]{libName}, this, patchRedirect, false, 25403, new Class[]{String.class}, Void.TYPE)
            .isSupported) {
            return;
        }
        // The application context is derived from the stored context, so any Context given to
        // KvStore.init works here.
        pl.droidsonroids.relinker.ReLinker.loadLibrary(context.getApplicationContext(), libName);
    }

}
