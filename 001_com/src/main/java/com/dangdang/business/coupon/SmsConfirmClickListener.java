/*
 * Handles the SMS dialog's confirm button: it reads the typed code, trims surrounding whitespace,
 * and passes the dialog, the code and the input view to the owner's listener.onSubmit. Closing the
 * dialog or clearing the input is left to that callback. With no listener set, the tap does
 * nothing beyond instrumentation.
 */
package com.dangdang.business.coupon;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SmsConfirmClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CouponDialog owner;
    final EditText input;
    final Dialog dialog;

    SmsConfirmClickListener(CouponDialog owner, EditText input, Dialog dialog) {
        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1258, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Trimming turns "  1234 " into "1234"; an empty input is passed on as an empty string,
        // never as null.
        String code = input.getText().toString().trim();
        if (null != owner.listener) {
            owner.listener.onSubmit(dialog, code, input);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
