/*
 * Click handler that submits the typed verification code. It enables the complete button, then
 * builds an SmsLoginRequest with the fragment's phone and code, adds the input text as vcode at
 * step "4", and sends it asynchronously to MessageVerifyResendCallback.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.dangdang.loginplug.request.SmsLoginRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MessageVerifyResendClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MessageVerifyFragment fragment;

    MessageVerifyResendClickListener(MessageVerifyFragment messageVerifyFragment) {
        this.fragment = messageVerifyFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 36179, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The complete button is enabled before the request is sent, whatever the reply turns
            // out to be.
            this.fragment.completeButton.setEnabled(true);
            SmsLoginRequest smsLoginRequest = new SmsLoginRequest(this.fragment.mContext);
            smsLoginRequest.setMobileAndCode(this.fragment.phone, this.fragment.code);
            // The typed code is sent as-is, with no local check of its emptiness or length.
            String vcode = String.valueOf(this.fragment.codeInput.getText());
            smsLoginRequest.step = "4";
            smsLoginRequest.vcode = vcode;
            smsLoginRequest.asyncRequest(new MessageVerifyResendCallback(this, smsLoginRequest));
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
