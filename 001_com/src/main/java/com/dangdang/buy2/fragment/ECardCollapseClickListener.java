/*
 * Click handler that collapses the fragment's detail section through setDetailExpanded(false),
 * wrapped in NBS action instrumentation and Sensors click tracking.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 收起详情点击事件 - ECardCollapseClickListener.
 */
@NBSInstrumented
public final class ECardCollapseClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragment fragment;

    ECardCollapseClickListener(ECardFragment f) {
        this.fragment = f;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A handled proxy call still runs exit and tracking, so the enter call above is always
        // paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12649, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Unlike ECardExpandClickListener, this collapses unconditionally, with no visibility or
        // price check and no event log.
        this.fragment.setDetailExpanded(false);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
