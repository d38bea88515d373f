/*
 * Handles the Sure button of the clear-cache dialog by requesting the storage permissions from
 * PermissionHelper through PermissionRequester. ClearCachePermissionCallback receives this
 * listener, whose fields keep the confirm callback and the context.
 */
package com.dangdang.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.permission.PermissionRequester;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClearCacheClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private, so ClearCachePermissionCallback in the same package can read these fields
     * from the listener it is given.
     */
    final CacheDialogs.ConfirmListener confirmCallback;
    final Context context;

    ClearCacheClickListener(CacheDialogs.ConfirmListener callback, Context ctx) {
        this.confirmCallback = callback;
        this.context = ctx;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect2, false, 33297, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // dialog and which are not used. The cast throws ClassCastException if the dialog was
            // built with a context that is not a NormalActivity.
            PermissionRequester.create().setCallback(new ClearCachePermissionCallback(this)).requestPermissions((NormalActivity) this.context, PermissionHelper.getStoragePermissions());
        }
    }
}
