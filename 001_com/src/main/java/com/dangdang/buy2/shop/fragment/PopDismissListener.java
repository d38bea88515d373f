/*
 * Click handler that closes a PopDialogFragment with dismissAllowingStateLoss, so the dismissal
 * does not throw even after the host has saved its state. Every path is bracketed by
 * NBSActionInstrumentation enter and exit calls and ends with SensorsDataAutoTrackHelper click
 * tracking.
 */
package com.dangdang.buy2.shop.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PopDismissListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PopDialogFragment fragment;

    PopDismissListener(PopDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch redirect skips the dismissal, but the exit call still pairs with the
        // enter call above.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 23244, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            this.fragment.dismissAllowingStateLoss();
            NBSActionInstrumentation.onClickEventExit();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
