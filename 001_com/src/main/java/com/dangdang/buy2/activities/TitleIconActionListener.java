/*
 * Click handler for one title-bar icon: it prefixes the icon's action with javascript: and hands
 * the result to the activity's callJs. An icon with a null action does nothing beyond the tracking
 * calls.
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
public final class TitleIconActionListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseWebActivity activity;
    final BaseWebActivity.TitleIcon icon;

    TitleIconActionListener(BaseWebActivity activity, BaseWebActivity.TitleIcon titleIcon) {
        this.activity = activity;
        this.icon = titleIcon;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched click still closes the instrumentation span and records the click before
        // returning.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 3425, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (this.icon.action != null) {
            // The action is used as-is, so refresh(), for example, becomes javascript:refresh().
            this.activity.callJs("javascript:" + this.icon.action);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
