/*
 * View click listener that closes the pay result activity on tap. NetworkBench enter/exit calls
 * bracket the click, and a Sensors click record ends it.
 */
package com.dangdang.buy2.paycenter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FinishActivityClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPayResultActivity activity;

    FinishActivityClickListener(final DDPayResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	@SensorsDataInstrumented
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch skips finish() but still closes the NetworkBench bracket and logs the
        // click, so both exit paths make the same two tracking calls.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20544, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Nothing is routed first, so the screen beneath this activity in its task is what shows
        // once it closes.
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
