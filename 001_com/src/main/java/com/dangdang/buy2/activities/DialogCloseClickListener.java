/*
 * Click listener that closes ActivityDialog by finishing it. Every click is bracketed by
 * NBSActionInstrumentation enter and exit calls and reported to SensorsDataAutoTrackHelper. This
 * happens on both the patched path and the normal path.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * DialogCloseClickListener
 * 关闭 ActivityDialog
 */
@NBSInstrumented
public final class DialogCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ActivityDialog dialog;

    DialogCloseClickListener(ActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Each return path below calls onClickEventExit and trackViewOnClick after this enter
        // call. Any new early return must do the same to keep them paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 3071, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // On the patched path this finish is skipped, but tracking still runs.
        this.dialog.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
