/*
 * Handles taps on the add-picture control of the review screen. It either refuses with a toast
 * when the activity's shared imageUrls list is already full, or opens dialog 0 on the activity.
 * Every exit path closes the NBS click event and reports the click to Sensors Data, so the enter
 * and exit calls stay paired.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AddPictureClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    final ActivityWriteReview reviewActivity;

    AddPictureClickListener(ActivityWriteReview activity) {
        this.reviewActivity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a Robust patch reports the call as supported, the body is skipped, but the exit and
        // tracking calls at the end still run.
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 3307, new Class[]{View.class}, Void.TYPE).isSupported) {
            // With six or more entries already in imageUrls the dialog is not opened; for example,
            // a list of size 6 shows the toast and returns early.
            if (this.reviewActivity.imageUrls.size() >= 6) {
                ToastManager.with(this.reviewActivity).show("最多只能上传五张图片，请点击图片缩略图编辑");
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.reviewActivity.showDialog(0);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
