/*
 * Handles taps on the get-code button and asks the controller for an SMS code, with no extra
 * parameters, only when the button shows its idle label. Both paths through onClick report entry
 * and exit to the two instrumentation libraries.
 */
package com.dangdang.setting.verify;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 获取验证码点击
 */
@NBSInstrumented
public final class GetCodeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VerifyCodeController controller;

    GetCodeClickListener(VerifyCodeController controller) {
        this.controller = controller;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched call still closes the click event and records analytics before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38365, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        String content = controller.codeButton.getText().toString();

        // The label doubles as state. During the countdown it reads like 59秒后重试, so taps are
        // ignored; onFinish restores 获取验证码 and taps work again.
        if ("获取验证码".equals(content)) {
            controller.requestSmsCode(null);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
