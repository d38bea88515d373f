/*
 * Dialog button handler that only dismisses the dialog it is attached to and leaves
 * CreateBookListActivity open. FinishDialogListener ends the activity instead.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateBookListActivity activity;

    DismissDialogListener(CreateBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 26217,
                new Class[]{DialogInterface.class, int.class}, void.class).isSupported) {
            return;
        }
        // Closes the DialogInterface passed in, whatever button index which holds.
        dialog.dismiss();
    }

}
