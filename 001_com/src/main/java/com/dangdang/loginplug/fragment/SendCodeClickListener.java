/*
 * Requests the SMS code for a MessageVerifySendFragment when its view is clicked. An
 * SmsCheckRequest gets the fragment's phone and code with step "3", and SendCodeCallback switches
 * fragments when it succeeds.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.dangdang.loginplug.request.SmsCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SendCodeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final MessageVerifySendFragment fragment;

    SendCodeClickListener(MessageVerifySendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 31365, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Unlike GetCodeClickListener, prepareCodeRequest is not called first, so the request uses
        // phone and code exactly as the fragment holds them.
        SmsCheckRequest request = new SmsCheckRequest(this.fragment.mContext);
        request.setMobileAndCode(this.fragment.phone, this.fragment.code);
        request.step = "3";
        // No countdown starts here; success is handed to the fragment's navigator.
        request.asyncRequest(new SendCodeCallback(this, request));
        NBSActionInstrumentation.onClickEventExit();
    }
}
