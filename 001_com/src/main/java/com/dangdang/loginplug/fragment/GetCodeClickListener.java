/*
 * Requests a new SMS code when its view is clicked. It first calls
 * MessageVerifyFragment.prepareCodeRequest on the fragment, then builds an SmsCheckRequest from
 * the fragment's phone and code. The reply goes to GetCodeCallback, which starts the countdown on
 * success.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.dangdang.loginplug.request.SmsCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GetCodeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final MessageVerifyFragment fragment;

    GetCodeClickListener(MessageVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 31356, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Runs before phone and code are read below, so whatever it sets on the fragment is what
        // the request carries.
        MessageVerifyFragment.prepareCodeRequest(this.fragment);
        SmsCheckRequest request = new SmsCheckRequest(this.fragment.mContext);
        request.setMobileAndCode(this.fragment.phone, this.fragment.code);
        // Step "3" is also sent by SendCodeClickListener; VerifyCodeClickListener sends "4"
        // together with the typed code.
        request.step = "3";
        request.asyncRequest(new GetCodeCallback(this, request));
        NBSActionInstrumentation.onClickEventExit();
    }
}
