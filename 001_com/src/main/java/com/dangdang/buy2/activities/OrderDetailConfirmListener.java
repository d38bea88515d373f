/*
 * Dialog button handler created by OrderDetailButtonClickListener. It sends the user to the pay
 * center with the uri of the button at the stored position in the activity's buttonAdapter data.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.model.OrderDetailButtonModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDetailConfirmListener implements DialogInterface.OnClickListener {
    OrderDetailConfirmListener(OrderDetailButtonClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 4414, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The position is looked up only when the dialog button is pressed, so it must still be a
        // valid index into the adapter's current data at that moment.
        this.parent.activity.jumpToPayCenter(this.parent.activity.buttonAdapter.getData().get(this.position).uri);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailButtonClickListener parent;
    final int position;
}
