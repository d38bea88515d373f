/*
 * Dialog click handler that closes the dialog, then reports result code 7 with no data through the
 * listener held by the parent callback's fragment.
 */
package com.dangdang.verify.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindWXBindDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BindWXBindCallback parent;

    BindWXBindDialogClickListener(BindWXBindCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // If the patch proxy reports the call as supported, a patch has already handled the click,
        // so the dismiss and report are skipped.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 33860, new Class[]{DialogInterface.class, int.class},
                void.class).isSupported) {
            return;
        }
        dialog.dismiss();
        parent.fragment.listener.onResult(7, null);
    }
}
