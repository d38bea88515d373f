/*
 * FrameLayout that also listens for clicks. Its only click behaviour is to report the click to the
 * NBS action instrumentation and the Sensors Data auto-tracking, with nothing else handled.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RichDiscoveryNewVideoView extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RichDiscoveryNewVideoView(@NonNull Context context) {
        super(context);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter and exit calls mark the start and end of the click for the NBS
        // instrumentation. Any real click handling would go between them.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
