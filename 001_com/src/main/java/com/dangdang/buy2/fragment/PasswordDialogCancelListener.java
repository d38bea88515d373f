/*
 * Dismisses the dialog that reports the click and takes no other action.
 */
package com.dangdang.buy2.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PasswordDialogCancelListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final GiftCardPasswordCallback parent;

    PasswordDialogCancelListener(final GiftCardPasswordCallback callback) {
        this.parent = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, i}, this, patchRedirect, false, 10741, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Applies to whichever dialog reports the click, whatever button index i carries.
        dialogInterface.dismiss();
    }
}
