/*
 * Handles the back button on the verification-code screen by forwarding each click to the owning
 * MessageVerifyActivity's onBackPressed, wrapped in NBS and Sensors click instrumentation.
 */
package com.dangdang.loginplug.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 验证码界面"返回"按钮监听事件
 */
@NBSInstrumented
public final class BackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MessageVerifyActivity activity;

    BackClickListener(MessageVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the Robust PatchProxy reports the call as handled by a patch, the activity is not
        // touched, but the NBS exit and Sensors tracking still run, so every click entry has a
        // matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 36037, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.activity.onBackPressed();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    
}
