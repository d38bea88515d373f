/*
 * Closes the coupon dialog on a click of its close view, wrapped in NBS click timing and Sensors
 * click tracking. The patched early return also runs both tracking calls.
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
 * CouponCloseListener
 * <p>
 * 关闭弹窗
 */
@NBSInstrumented
public final class CouponCloseListener implements View.OnClickListener {

    public static ChangeQuickRedirect quickRedirect;

    final CMSCouponDialog dialog;


    CouponCloseListener(CMSCouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When Robust supplies a replacement, the tracking exit calls still run so each enter is
        // matched.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 1290, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The state-loss variant lets a click close the dialog even after its state has been
        // saved.
        this.dialog.dismissAllowingStateLoss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
