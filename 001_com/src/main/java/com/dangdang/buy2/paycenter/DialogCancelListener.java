/*
 * Dismisses a dialog when it is cancelled, for example by the back key or an outside touch, unless
 * a patch redirect handles the call.
 */
package com.dangdang.buy2.paycenter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPayCenterActivity activity;

    DialogCancelListener(final DDPayCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, patchRedirect, false, 20531, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // It dismisses the dialog passed in rather than a field of the activity, so it works for
        // any dialog it is attached to.
        dialogInterface.dismiss();
    }
}
