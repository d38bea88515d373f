/*
 * Handles a dialog button by dismissing the dialog and showing a toast.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NotReceivedToastDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailNewlyActivity activity;

    NotReceivedToastDialogClickListener(OrderDetailNewlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 4583, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dialog.dismiss();
        // The toast says the goods have not been signed for, so no return or exchange action is
        // needed.
        ToastManager.getInstance(activity.mContext).showText("您的货物未签收，无需操作退换货");
    }
}
