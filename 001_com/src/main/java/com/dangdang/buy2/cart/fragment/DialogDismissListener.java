/*
 * Dialog button listener that dismisses the dialog whose button was pressed, whichever button
 * index arrives.
 */
package com.dangdang.buy2.cart.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CartPointFragment fragment;

    DialogDismissListener(CartPointFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // When a Robust patch handles the click, isSupported is true and the default dismissal is
        // skipped.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 7424, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        dialog.dismiss();

    }
}
