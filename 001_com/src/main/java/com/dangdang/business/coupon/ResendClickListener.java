/*
 * Handles taps on the SMS dialog's resend view by giving the dialog, that view and its countdown
 * timer to the owner's listener.onResend. Sending the code again and starting the timer are left
 * to that callback. Nothing happens when no listener is set.
 */
package com.dangdang.business.coupon;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ResendClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CouponDialog owner;
    final Dialog dialog;
    final TextView resendView;
    /**
     * This is the same timer that the dialog's dismiss listener cancels, so whatever onResend
     * starts on it stops when the dialog closes.
     */
    final CountDownTimer timer;

    ResendClickListener(CouponDialog owner, Dialog dialog, TextView resendView, CountDownTimer timer) {
        this.owner = owner;
        this.dialog = dialog;
        this.resendView = resendView;
        this.timer = timer;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The enter and exit instrumentation calls wrap both the patched early return and the
        // normal path, so each tap is closed out and tracked once.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1257, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (null != owner.listener) {
            owner.listener.onResend(dialog, resendView, timer);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
