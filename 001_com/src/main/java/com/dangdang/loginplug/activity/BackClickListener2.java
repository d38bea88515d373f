/*
 * Forwards a view click to RePasswordActivity.onBackPressed, wrapped in the NBS enter and exit
 * hooks and followed by a Sensors Data click event.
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
 * 找回密码-点击返回按钮事件.
 */
@NBSInstrumented
public final class BackClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RePasswordActivity activity;

    BackClickListener2(RePasswordActivity rePasswordActivity) {
        this.activity = rePasswordActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The enter hook runs before the patch check, and the exit and tracking calls run after
        // it, so they are recorded even when a patch replaces the body.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 36113, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.activity.onBackPressed();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
