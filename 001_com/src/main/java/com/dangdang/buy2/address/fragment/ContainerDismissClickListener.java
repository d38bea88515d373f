/*
 * Cancels the address pick when its view is clicked by calling selectCancel on the container
 * fragment. It wraps that in the same instrumentation as the other container click handlers: enter
 * and exit hooks, and a Sensors Data click track on each way out.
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
public final class ContainerDismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final PickAddressContainerFragment fragment;

    ContainerDismissClickListener(PickAddressContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, the exit hook and tracking still run before returning,
        // so each enter hook is paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 7136, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.fragment.selectCancel();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
