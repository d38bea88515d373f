/*
 * Click listener for the H5 pay result screen that hands each tap to the activity's onBackPressed,
 * so a tap takes the same path as the system back key. Both analytics SDKs wrap the click:
 * NetworkBench brackets it with enter and exit calls, and Sensors records it.
 */
package com.dangdang.buy2.paycenter;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BackPressClickListener extends ListenerHolder.DefaultViewListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPayResultH5Activity activity;

    BackPressClickListener(final DDPayResultH5Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
	@SensorsDataInstrumented
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both return paths, patched or not, call onClickEventExit and trackViewOnClick, which
        // keeps the enter/exit pair balanced and logs the click once.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20550, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.activity.onBackPressed();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
