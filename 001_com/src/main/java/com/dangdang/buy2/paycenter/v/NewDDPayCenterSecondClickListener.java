/*
 * Click handler that forwards a tap to onSecondButtonClick on the presenter of the
 * NewDDPayCenterActivity it was built with. The instrumentation enter and exit hooks and the
 * SensorsData click tracking run on every tap. The presenter call is skipped when PatchProxy
 * reports that a patch handles the method.
 */
package com.dangdang.buy2.paycenter.v;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class NewDDPayCenterSecondClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The presenter is read from this activity at click time, so the call goes to whatever
     * presenter the activity holds then.
     */
    final NewDDPayCenterActivity activity;

    NewDDPayCenterSecondClickListener(NewDDPayCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 20693, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.activity.presenter.onSecondButtonClick();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
