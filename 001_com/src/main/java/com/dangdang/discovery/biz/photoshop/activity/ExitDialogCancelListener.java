/*
 * Finishes the activity whenever the exit dialog is cancelled, so dismissing the dialog leaves the
 * screen just as a button press does through ExitDialogClickListener. If the patch redirect
 * reports the call handled, the finish is skipped.
 */
package com.dangdang.discovery.biz.photoshop.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExitDialogCancelListener implements DialogInterface.OnCancelListener {
    public static ChangeQuickRedirect patchRedirect;
    final PhotoShopActivity activity;

    ExitDialogCancelListener(PhotoShopActivity photoShopActivity) {
        this.activity = photoShopActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface}, this, patchRedirect, false, 26908, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            this.activity.finish();
        }
    }
}
