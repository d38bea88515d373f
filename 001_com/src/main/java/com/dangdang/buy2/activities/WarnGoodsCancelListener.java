/*
 * Dismisses the reminder screen's dialog when it is cancelled. Unlike the camera dialog listeners,
 * it leaves the activity open.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WarnGoodsCancelListener implements DialogInterface.OnCancelListener {
    public static ChangeQuickRedirect patchRedirect;
    final WarnGoodsActivity activity;

    WarnGoodsCancelListener(WarnGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect, false, 5803, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog passed to the callback is dismissed, not a dialog field of the activity.
        dialog.dismiss();
    }
}
