/*
 * Handles cancelling the install confirmation dialog by dismissing owner.confirmDialog and, when
 * the listener was given an Activity context, finishing that Activity so the screen closes along
 * with the dialog.
 */
package com.dangdang.buy2.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 无界面立即安装对话框取消事件监听
 */
public final class CancelFinishListener implements
        android.content.DialogInterface.OnCancelListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ApkUpdater owner;

    final Context context;

    CancelFinishListener(ApkUpdater owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {

        if (PatchProxy
                .proxy(new Object[] { dialog }, this, changeQuickRedirect,
                        false, 20376,
                        new Class[] { DialogInterface.class }, Void.TYPE).isSupported) {
            return;
        }

        owner.confirmDialog.dismiss();

        // A non-Activity context, or null, only dismisses the dialog.
        if (context != null && context instanceof Activity) {

            ((Activity) context).finish();
        }

    }
}
