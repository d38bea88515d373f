/*
 * Comment submit handler. When the device has no network it shows a toast and ends the click.
 * Otherwise it puts the activity into its submitting state and starts the activity's submit task,
 * if that task is set.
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
public final class CommentSubmitClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentActivity activity;

    CommentSubmitClickListener2(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3867, new Class[]{View.class}, Void.TYPE).isSupported) {
            // 网络状态检测
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                // Returning here bypasses the exit and tracking calls at the bottom, so they are
                // repeated before the return to keep every tracked click closed.
                ToastManager.getInstance(activity).showToast("网络信号不太好哟");
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The submitting state is switched on before the task is started, and it is switched
            // on even when submitTask is null and nothing is started.
            activity.setSubmitting(true);
            if (activity.submitTask != null) {
                activity.submitTask.start();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
