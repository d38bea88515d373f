/*
 * Forwards a tap on the link dialog's image to the dialog's listener with couponBean.linkUrl.
 * Without a listener the tap does nothing, and the dialog stays open either way. As in the other
 * click listeners, NBS enter/exit and Sensors tracking wrap both the patched and the normal path.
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
 * LinkClickListener
 * <p>
 * 点击图片，回调链接
 */
@NBSInstrumented
public final class LinkClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect quickRedirect;

    final CMSLinkDialog dialog;


    LinkClickListener(CMSLinkDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 1300, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A null listener is skipped, so an unset host makes the tap a no-op.
        if (this.dialog.listener != null) {
            this.dialog.listener.onLinkClick(this.dialog.couponBean.linkUrl);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
