/*
 * Click handler that requests an SMS code. It first calls the fragment's static
 * prepareCodeRequest, then builds an SmsLoginRequest with the fragment's phone and code at step
 * "3" and sends it asynchronously. MessageVerifyCodeCallback handles the reply.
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
public final class MessageVerifyCodeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MessageVerifyFragment fragment;

    MessageVerifyCodeClickListener(MessageVerifyFragment messageVerifyFragment) {
        this.fragment = messageVerifyFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 36177, new Class[]{View.class}, Void.TYPE).isSupported) {
            // prepareCodeRequest runs first, and phone and code are read from the fragment only
            // after it returns.
            MessageVerifyFragment.prepareCodeRequest(this.fragment);
            SmsLoginRequest smsLoginRequest = new SmsLoginRequest(this.fragment.mContext);
            smsLoginRequest.setMobileAndCode(this.fragment.phone, this.fragment.code);
            smsLoginRequest.step = "3";
            // The callback keeps both this listener and the request, so it can reach the
            // fragment's views and read errorCode when the reply arrives.
            smsLoginRequest.asyncRequest(new MessageVerifyCodeCallback(this, smsLoginRequest));
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
