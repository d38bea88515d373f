/*
 * Handles a button press in a delete confirmation dialog by passing the holder's current cart item
 * to the cart listener's onDeleteConfirmed.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmDeleteDialogListener implements android.content.DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CartProductVH holder;

    ConfirmDeleteDialogListener(CartProductVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 7775, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item is read from the holder when the dialog is answered, not when the listener is
        // built. The which argument is not checked. With no listener set, the press does nothing.
        if (holder.cartListener != null) {
            holder.cartListener.onDeleteConfirmed(holder.cartItem);
        }
    }
}
