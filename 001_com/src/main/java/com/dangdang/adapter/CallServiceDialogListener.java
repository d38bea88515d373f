/*
 * Handles the right-hand button of the rating prompt that OrderListAdapter.showActionDialog builds
 * for type 0. It opens the app market page using the adapter's context.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CallServiceDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderListAdapter owner;

    CallServiceDialogListener(OrderListAdapter owner) {
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // When an installed patch claims this call, the patch runs instead and the original body
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 673, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PageNavigator.openAppMarket(this.owner.mContext);
    }
}
