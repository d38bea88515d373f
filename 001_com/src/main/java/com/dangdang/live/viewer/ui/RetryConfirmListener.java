/*
 * When the input dialog is dismissed, the activity's input panel is reset and the input entry and
 * bottom bar views are made visible again.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.live.dialog.InputDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 输入弹窗关闭监听
 */
public final class RetryConfirmListener implements InputDialog.DismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ViewerDetailsActivity activity;

    RetryConfirmListener(ViewerDetailsActivity act) {
        activity = act;
    }

    @Override
    public void onDismissed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 35839, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Runs on every dismissal, whatever closed the dialog.
        activity.resetInputPanel();
        activity.inputEntryView.setVisibility(View.VISIBLE);
        activity.bottomBarView.setVisibility(View.VISIBLE);
    }
}
