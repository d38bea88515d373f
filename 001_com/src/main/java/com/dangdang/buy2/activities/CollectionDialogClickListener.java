/*
 * Closes the PopupDialog handed to it when the attached view is clicked in CollectionActivity.
 * Every click is wrapped in NBS instrumentation enter and exit calls and recorded by Sensors
 * tracking, whether the dismissal runs or a patch takes over.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CollectionDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CollectionActivity activity;
    final PopupDialog dialog;

    CollectionDialogClickListener(CollectionActivity activity, PopupDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The patch path must still call onClickEventExit, to match the enter call above, and must
        // track the click before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3830, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
