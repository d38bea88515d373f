/*
 * Dialog button handler that ends CreateBookListActivity when pressed. It calls finish on the
 * activity instead of dismissing the dialog.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FinishDialogListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateBookListActivity activity;

    FinishDialogListener(CreateBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 26228,
                new Class[]{DialogInterface.class, int.class}, void.class).isSupported) {
            return;
        }
        // The which argument is not checked, so any button this listener is set on closes the
        // create screen.
        activity.finish();
    }

}
