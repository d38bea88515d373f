/*
 * Forwards a tap to the listener stored on the LegendGuideVhA, passing that holder's name view
 * rather than the tapped view as the source. When the holder has no listener, or a Robust redirect
 * takes the call, nothing is forwarded, but the NBS enter/exit pair and the Sensors Data report
 * still run.
 */
package com.dangdang.buy2.legend.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GuideClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LegendGuideVhA guide;

    GuideClickListener(LegendGuideVhA vh) {
        this.guide = vh;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17421, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The null check lets taps arrive harmlessly before a listener has been set.
        if ((guide).onClickListener != null) {
            (guide).onClickListener.onClick(guide.nameView);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
