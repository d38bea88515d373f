/*
 * Submits the typed SMS code of a MessageVerifyFragment. It builds an SmsCheckRequest from the
 * fragment's phone and code, sets step "4" and vcode from codeInput, and lets VerifyCodeCallback
 * pass the login info on when errorCode is 0.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.dangdang.loginplug.request.SmsCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class VerifyCodeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final MessageVerifyFragment fragment;

    VerifyCodeClickListener(MessageVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 31358, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Enabled before the request goes out, whatever codeInput holds and however the request
        // ends.
        this.fragment.completeButton.setEnabled(true);
        SmsCheckRequest request = new SmsCheckRequest(this.fragment.mContext);
        request.setMobileAndCode(this.fragment.phone, this.fragment.code);
        // String.valueOf turns the field's text into a plain String. An empty field sends an empty
        // vcode, since nothing checks it here.
        String inputCode = String.valueOf(this.fragment.codeInput.getText());
        request.step = "4";
        request.vcode = inputCode;
        request.asyncRequest(new VerifyCodeCallback(this, request));
        NBSActionInstrumentation.onClickEventExit();
    }
}
