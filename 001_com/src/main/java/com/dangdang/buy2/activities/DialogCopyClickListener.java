/*
 * Click listener that copies ActivityDialog's content to the system clipboard as plain text, shows
 * a "copied" toast, and finishes the dialog. NBS instrumentation and Sensors click tracking
 * bracket every return path, including the patched one.
 */
package com.dangdang.buy2.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * DialogCopyClickListener
 * 复制内容到剪贴板
 */
@NBSInstrumented
public final class DialogCopyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ActivityDialog dialog;

    DialogCopyClickListener(ActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 3069, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ((ClipboardManager) this.dialog.dialogContext.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("action", this.dialog.content));
        ToastManager.getInstance(this.dialog.dialogContext).show("复制成功");
        // The dialog is finished only after the clip is set and the toast is queued. If the
        // clipboard call throws, the dialog stays open.
        this.dialog.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
