/*
 * Click listener for the message center detail page. Its only effect is to report the click to the
 * monitoring and tracking helpers.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MyMessageCenterEmptyClickListener
        implements View.OnClickListener {
    final MyMessageCenterDetailActivity activity;

    MyMessageCenterEmptyClickListener(MyMessageCenterDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Exit directly follows enter, so the pair stays balanced. This class has no patch check.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
