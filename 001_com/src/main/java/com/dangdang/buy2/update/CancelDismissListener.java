/*
 * Handles cancellation of the owner's update dialog by the back key or an outside touch: it closes
 * that dialog, arms the updater's static auto-install and, when the stored context is an Activity,
 * finishes it.
 */
package com.dangdang.buy2.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelDismissListener implements DialogInterface.OnCancelListener {

    public static ChangeQuickRedirect redirect;
    final Context context;

    final ApkUpdater owner;

    CancelDismissListener(ApkUpdater owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // When a loaded patch handles this method, the patch runs instead and the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{dialog}, this, redirect, false, 24210, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }

        owner.updateDialog.dismiss();
        ApkUpdater.armAutoInstall();

        if (context != null && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
