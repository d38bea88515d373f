/*
 * Click handler that flips the selected state of the activity's toggleView, inside the analytics
 * click-tracking enter and exit calls.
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
public final class CommentSelectToggleAltListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentActivity activity;

    CommentSelectToggleAltListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3866, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The new state is the inverse of the selected state read at click time, so repeated
            // clicks alternate. When a Robust patch handles the call, the view is left as it is,
            // but tracking still runs.
            activity.toggleView.setSelected(!activity.toggleView.isSelected());
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
