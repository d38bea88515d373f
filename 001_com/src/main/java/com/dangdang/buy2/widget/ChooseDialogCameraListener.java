/*
 * Handles a tap on the camera entry of ChooseImageDialog by asking ImageUtils to take a photo with
 * the dialog's context, then closing the dialog.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *
 * 相机选择框监听器
 *
 */
@NBSInstrumented
public final class ChooseDialogCameraListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ChooseImageDialog dialog;

    ChooseDialogCameraListener(ChooseImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported PatchProxy result means the click was handled elsewhere. The early return
        // still closes the instrumentation and records the click, as the normal path does.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24599, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ImageUtils.takePhoto(dialog.context);
        // dialog.dialog is the dialog itself, so this closes the chooser once the camera request
        // is made.
        dialog.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
