/*
 * Handles a dialog button in three steps: it dismisses the dialog, calls the activity's
 * access$26000 with true, and then opens contactNumber as a route through UrlDispatcher.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissAndOpenClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailNewlyActivity activity;
    /**
     * This value is passed unchanged to UrlDispatcher.route as the target to open.
     */
    final String contactNumber;

    DismissAndOpenClickListener(OrderDetailNewlyActivity activity, String contactNumber) {
        this.activity = activity;
        this.contactNumber = contactNumber;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 4582, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog is dismissed before the route is opened.
        dialog.dismiss();
        OrderDetailNewlyActivity.access$26000(activity, true);
        UrlDispatcher.getInstance().route(activity.mContext, contactNumber).open();
    }
}
