/*
 * Confirm button of the comment detail dialog. Pressing it deletes the comment through the
 * activity's static deleteComment, unless a Robust patch has taken over the call.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeRedirect;
    final BookCommentDetailActivity activity;

    ConfirmClickListener(BookCommentDetailActivity commentdetailactivity) {
        activity = commentdetailactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialoginterface, Integer.valueOf(i)}, this, changeRedirect, false, 2432, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // The button index i is ignored, so any button wired to this listener deletes.
        BookCommentDetailActivity.deleteComment(activity);
    }
}
