/*
 * Click listener that only dismisses the delete-menu dialog. Like the cancel listener, it closes
 * the instrumentation span and reports the click on both the hook path and the normal path, so
 * enter and exit calls stay paired.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DeleteMenuDismissListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final DeleteMenuDialogFragment dialogFragment;

    DeleteMenuDismissListener(DeleteMenuDialogFragment fragment) {
        this.dialogFragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The span opened here must be closed on every return, which is why both branches repeat
        // the exit and tracking calls.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10822, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Dismissing here starts no deletion; only an option click does that.
        dialogFragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
