/*
 * Click handler that resets the login screen: it unchecks and re-enables the activity's checkBox
 * and hides slideView and maskView. Click-tracking instrumentation wraps the body, and its exit
 * and track calls run on both return paths, so each entered event is closed.
 */
package com.dangdang.loginplug.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ResetViewsOnClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final LoginActivity activity;

    ResetViewsOnClickListener(LoginActivity activity){
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a patch handles the click, the instrumentation must still be closed before returning,
        // which is why the exit and track calls appear twice.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 36021, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        activity.checkBox.setChecked(false);
        activity.checkBox.setEnabled(true);
        activity.slideView.setVisibility(View.GONE);
        activity.maskView.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
