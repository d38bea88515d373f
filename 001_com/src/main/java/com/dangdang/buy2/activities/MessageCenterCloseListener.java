/*
 * Finishes a MessageCenterActivity when the attached view is clicked. The call runs between NBS
 * click enter and exit calls and is followed by Sensors Data click tracking.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MessageCenterCloseListener implements View.OnClickListener {
    /**
     * PatchProxy checks this static field on each click. A supported result makes the click skip
     * finish.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final MessageCenterActivity activity;

    MessageCenterCloseListener(MessageCenterActivity activity){
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // Both return paths below call onClickEventExit and trackViewOnClick, so each enter has
        // its exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4854, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // finish only requests the close. The instrumentation calls below still complete in this
        // call.
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
