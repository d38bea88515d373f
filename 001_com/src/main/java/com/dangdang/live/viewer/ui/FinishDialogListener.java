/*
 * Dialog button handler that dismisses the dialog and then finishes ViewerDetailsActivity, closing
 * the screen.
 */
package com.dangdang.live.viewer.ui;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ViewerDetailsActivity activity;
    FinishDialogListener(ViewerDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        if (PatchProxy.proxy(new Object[]{dialog, id}, this, quickRedirect, false, 31036, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
        } else {
            // Dismissing before finish keeps the dialog from outliving the activity's window.
            dialog.dismiss();
            this.activity.finish();
        }
    }
}
