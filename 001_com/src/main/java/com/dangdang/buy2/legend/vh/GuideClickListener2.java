/*
 * Click handler that forwards a click to the onClickListener held by a LegendGuideVhB. The
 * listener is read from the holder at click time, so it can be set or replaced after this handler
 * is attached.
 */
package com.dangdang.buy2.legend.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * item点击监听
 */
@NBSInstrumented
public final class GuideClickListener2 implements View.OnClickListener {
    final LegendGuideVhB guideVh;
    public static ChangeQuickRedirect changeQuickRedirect;

    GuideClickListener2(LegendGuideVhB guideVh) {
        this.guideVh = guideVh;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17423, new Class[]{View.class}, Void.TYPE).isSupported) {
            // With no listener set on the holder, the click does nothing beyond the
            // instrumentation and tracking calls.
            if (this.guideVh.onClickListener != null) {
                // The holder's titleView is passed as the clicked view instead of v, so the
                // downstream listener always sees the title view, whichever view was tapped.
                this.guideVh.onClickListener.onClick(this.guideVh.titleView);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
