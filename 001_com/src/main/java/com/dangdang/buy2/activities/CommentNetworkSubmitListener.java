/*
 * Submit-button handler for the comment screen. Without a network it shows a toast and stops.
 * Otherwise it puts the activity into its submitting state and starts the activity's submit task,
 * if one exists.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommentNetworkSubmitListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentActivity activity;

    CommentNetworkSubmitListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3865, new Class[]{View.class}, Void.TYPE).isSupported) {
            // This early return repeats the tracking exit calls because it skips the ones at the
            // end of the method, and without them the enter call would have no matching exit.
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                ToastManager.getInstance(activity).showToast("网络信号不太好哟");
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // setSubmitting(true) runs before the task is started. If submitTask is null, the
            // activity still enters its submitting state, but no task is started.
            activity.setSubmitting(true);
            if (activity.submitTask != null) {
                activity.submitTask.start();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
