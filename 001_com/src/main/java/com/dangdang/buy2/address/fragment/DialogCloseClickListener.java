/*
 * Closes the pick-address container dialog when its close view is tapped, by calling
 * cancelAndHide(true) on the dialog it was built with.
 */
package com.dangdang.buy2.address.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DialogCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewPickAddressContainerDialogFragment dialog;

    DialogCloseClickListener(NewPickAddressContainerDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Every way out of onClick calls onClickEventExit and trackViewOnClick after this enter
        // call, including the early return, so the instrumentation sees matched events.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch reports that it handled the click, the dialog is left alone and only
        // the closing instrumentation calls run.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7112, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        this.dialog.cancelAndHide(true);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
