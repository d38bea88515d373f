/*
 * Click listener that inverts the activity's toggleView selection on each click, wrapped in the
 * NBS and Sensors click-tracking calls.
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
public final class CommentSelectToggleListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentActivity activity;

    CommentSelectToggleListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3864, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The selected state is read from the view itself rather than from a stored flag, so
            // the toggle stays in step with any other code that sets it. A patch-handled call
            // leaves it unchanged.
            activity.toggleView.setSelected(!activity.toggleView.isSelected());
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
