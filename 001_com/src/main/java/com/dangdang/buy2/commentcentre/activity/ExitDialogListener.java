/*
 * Dialog button handler that closes CommitCommentActivity by calling finish, whichever button was
 * pressed.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    /** Robust patch redirect. */
    public static ChangeQuickRedirect patchRedirect;

    final CommitCommentActivity activity;

    ExitDialogListener(CommitCommentActivity activity) {
        this.activity = activity;
    }

    /**
     * Unless a loaded patch handles the call, the activity is finished. The dialog itself is not
     * dismissed explicitly here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 9690, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.activity.finish();
        }
    }
}
