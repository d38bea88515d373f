/*
 * Closes the new-customer rules dialog fragment when its close button is tapped, with click
 * tracking around the call and a patch hook that can replace it.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * dialog 关闭按钮
 */
@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;

    /**
     * The dialog this close button belongs to; it stays referenced for as long as the view holds
     * this listener.
     */
    final NewCustRulesFragment dialog;

    DismissClickListener(NewCustRulesFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented

    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // A patched click returns early but still closes the tracking pair opened above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 16429, new Class[]{View.class}, Void.TYPE).isSupported) {
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return; }
        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
