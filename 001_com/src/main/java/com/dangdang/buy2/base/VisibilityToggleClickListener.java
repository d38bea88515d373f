/*
 * Click handler that hides the clicked view itself when it is visible. It never makes a view
 * visible again, whatever its name suggests. The work sits between the NBS enter and exit calls
 * and is followed by Sensors tracking.
 */
package com.dangdang.buy2.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VisibilityToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final NormalActivity activity;
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched call leaves the view's visibility alone but still closes the instrumentation.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 8302, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only a VISIBLE view changes; INVISIBLE or GONE views are left as they are. Setting GONE
        // also removes the view's layout space.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }



    VisibilityToggleClickListener(NormalActivity activity) {
        super();
        this.activity = activity;
    }
}
