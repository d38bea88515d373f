/*
 * Dialog button handler that tells CommitCommentActivity to discard the comment, whatever button
 * index it is given.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DiscardDialogListener implements DialogInterface.OnClickListener {
    /** Robust patch redirect. */
    public static ChangeQuickRedirect patchRedirect;

    final CommitCommentActivity activity;

    DiscardDialogListener(CommitCommentActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog and which arguments only reach the patch check. Unless a patch takes over, every
     * click leads to discardComment.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 9689, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.activity.discardComment();
        }
    }
}
