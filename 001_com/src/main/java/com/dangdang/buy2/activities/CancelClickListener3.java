/*
 * Dialog button handler for the comment screen whose only effect is to clear the activity's
 * pendingSubmit flag.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：对话框取消提交的监听器
 */
public final class CancelClickListener3 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentActivity activity;

    CancelClickListener3(CommentActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // When a patch redirect reports the call as supported, the patched code replaces this body
        // and the flag is left unchanged.
        if (PatchProxy.proxy(new Object[] { dialog, new Integer(which) }, this, patchRedirect, false, 2733, new Class[] {DialogInterface.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        activity.pendingSubmit = false;
    }
}
