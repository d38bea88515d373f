/*
 * Dialog button handler that closes the dialog and clears the activity's dialogShowing flag, so
 * the activity's record of an open dialog matches what is on screen.
 */
package com.dangdang.live.viewer.ui;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 点击对话框上的“取消”按钮listener
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ViewerDetailsActivity activity;
    DialogCancelListener(ViewerDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int id) {
        if (PatchProxy.proxy(new Object[]{dialog, id}, this, quickRedirect, false, 31035, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
        } else {
            dialog.dismiss();
            // Cleared after dismiss so the flag no longer reports this dialog as open.
            this.activity.dialogShowing = false;
        }
    }
}
