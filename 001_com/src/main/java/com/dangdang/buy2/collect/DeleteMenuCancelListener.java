/*
 * Click listener that closes the delete-menu dialog. Every path ends with the instrumentation exit
 * call and click tracking, including the early return when the ChangeQuickRedirect hook handles
 * the call. This keeps each enter matched by an exit.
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
public final class DeleteMenuCancelListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final DeleteMenuDialogFragment dialogFragment;

    DeleteMenuCancelListener(DeleteMenuDialogFragment fragment) {
        this.dialogFragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The enter call opens the instrumented click span, which both return paths below close
        // before reporting the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10823, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only the dialog is closed; no delete is started on this path.
        dialogFragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
