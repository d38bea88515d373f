/*
 * Handles the submit button on BindEmailActivity. It hides the soft keyboard, then sends a
 * CheckBindRequest built from the typed email and code, and SubmitBindCallback continues with the
 * actual bind. No input is validated here, so empty fields are sent as empty strings.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dangdang.request.CheckBindRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SubmitBindClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BindEmailActivity activity;

    SubmitBindClickListener(BindEmailActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3463, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard is hidden only when a manager exists.
        // The decor view's window token identifies which window's input to close.
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getWindowToken(), 0);
        CheckBindRequest checkBindRequest = new CheckBindRequest(this.activity.mContext, this.activity.emailInput.getText().toString(), this.activity.codeInput.getText().toString(), null, null, true);
        // The response is handled asynchronously, so the click returns right after sending, before
        // any check result.
        checkBindRequest.asyncRequest(new SubmitBindCallback(this, checkBindRequest));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
