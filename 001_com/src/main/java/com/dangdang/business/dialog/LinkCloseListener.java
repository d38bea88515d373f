/*
 * Closes the link dialog when its close view is clicked. NBS click timing and Sensors tracking
 * wrap the click, and both tracking calls also run on the patched early return.
 */
package com.dangdang.business.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * LinkCloseListener
 * <p>
 * 关闭弹窗
 */
@NBSInstrumented
public final class LinkCloseListener implements View.OnClickListener {

    public static ChangeQuickRedirect quickRedirect;

    final CMSLinkDialog dialog;


    LinkCloseListener(CMSLinkDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 1299, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Allows closing even after the fragment state has been saved.
        this.dialog.dismissAllowingStateLoss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
