/*
 * Handles a dialog button by submitting the express request through the activity, with forceClose
 * set.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailNewlyActivity activity;
    /**
     * The only constructor sets this to true, so every click passes true to submitExpress.
     */
    final boolean forceClose;

    DialogConfirmClickListener(OrderDetailNewlyActivity activity) {
        this.activity = activity;
        forceClose = true;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 4578, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Which button was clicked is not checked.
        OrderDetailNewlyActivity.submitExpress(activity, forceClose);
    }
}
