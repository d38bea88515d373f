/*
 * Dismisses the dialog it is registered on when that dialog is cancelled, unless an installed
 * patch handles onCancel instead.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 【类说明】弹窗取消事件
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public static ChangeQuickRedirect patchRedirect;
    final WarnGoodsActivity activity;

    DialogCancelListener(WarnGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (!PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect, false, 6868, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            dialog.dismiss();
        }
    }
}
