/*
 * Dialog confirm handler for the comment screen: it marks a submit as pending and then closes the
 * activity.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：对话框确认按钮的监听器
 */
public final class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentActivity activity;

    ConfirmClickListener2(CommentActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[] { dialog, new Integer(which) }, this, patchRedirect, false, 2734, new Class[]{DialogInterface.class, int. class}, Void.TYPE).isSupported) {
            return;
        }

        // The flag is set before closeActivity is called, so anything that reads pendingSubmit
        // while closing sees true.
        activity.pendingSubmit = true;
        activity.closeActivity();
    }
}
