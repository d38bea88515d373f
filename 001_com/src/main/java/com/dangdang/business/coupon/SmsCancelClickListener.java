/*
 * Handles the SMS dialog's cancel button: it hides the soft keyboard for the code input, then
 * cancels the dialog. Cancelling runs the dialog's cancel listener, which calls the owner's
 * listener.onCancel, and its dismiss listener, which stops the resend countdown.
 */
package com.dangdang.business.coupon;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SmsCancelClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CouponDialog owner;
    final EditText input;
    final Dialog dialog;

    SmsCancelClickListener(CouponDialog owner, EditText input, Dialog dialog) {
        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1254, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Reads owner.context, which reset sets to null; the keyboard is hidden before the dialog
        // goes away.
        KeyboardUtils.hideKeyboard(input, owner.context);
        // cancel() is used rather than dismiss() because only cancel() runs the dialog's
        // OnCancelListener.
        dialog.cancel();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
