package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles every message the same way, whatever its what or payload.
 */
public final class SelectImageHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SelectImageActivity activity;

    SelectImageHandler(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6420, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // The progress dialog is closed first. Then the images are shown and the folder popup is built,
        // in that order.
        this.activity.loadingDialog.dismiss();
        this.activity.showImages();
        this.activity.initDirPopupWindow();
    }
}
