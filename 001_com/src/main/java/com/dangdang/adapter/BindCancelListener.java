/*
 * Handles the negative button of the gift-card binding confirmation dialog by dismissing the
 * dialog and nothing more, unless a patch takes the call.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindCancelListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the click listener that opened the dialog; onClick never reads it.
     */
    final GiftCardBindClickListener owner;

    BindCancelListener(GiftCardBindClickListener giftCardBindClickListener) {
        this.owner = giftCardBindClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 458, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            dialogInterface.dismiss();
        }
    }
}
