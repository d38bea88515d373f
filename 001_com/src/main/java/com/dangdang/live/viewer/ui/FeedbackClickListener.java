/*
 * Handles the feedback button. Until feedback is marked submitted, a tap requests storage
 * permission, whose grant callback marks feedback as sent and uploads the IM logs, and shows a
 * confirmation toast; every tap then closes the more panel.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.core.permission.PermissionRequester;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.PermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 反馈点击监听
 */
@NBSInstrumented
public final class FeedbackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ViewerDetailsActivity activity;

    FeedbackClickListener(ViewerDetailsActivity act) {
        activity = act;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35841, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // feedbackSubmitted is only set true by FeedbackPermissionCallback after permission is
        // granted, so while permission stays denied each tap asks again.
        if (!activity.feedbackSubmitted) {
            PermissionRequester.create().setCallback(new FeedbackPermissionCallback(this)).requestPermissions(activity, PermissionUtils.storagePermissions());
            // The toast is shown right after the request starts, without waiting for the
            // permission result.
            ToastManager.getInstance(activity.mContext).show("我们已经收到您的反馈，正在紧急处理");
        }
        // Runs whether or not feedback was already submitted.
        activity.dismissMorePanel();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
