/*
 * Fetches a new puzzle when the refresh control is tapped, by calling requestVerifyInfo on the
 * fragment the listener was built with. Each click is wrapped in paired instrumentation enter and
 * exit calls.
 */
package com.dangdang.buy2.verify;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 刷新按钮点击事件处理
 */
@NBSInstrumented
public final class RefreshClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;

    final ForkVerifyFragment fragment;

    RefreshClickListener(ForkVerifyFragment forkVerifyFragment) {
        this.fragment = forkVerifyFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // This enter is matched by an exit on both return paths.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 24236, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Sends a fresh request. On success, VerifyCodeCallback replaces verifyInfo and
        // loadBgImage resets the attempt count and refresh timer. On failure, verifyInfo becomes
        // null and later slides send nothing.
        this.fragment.requestVerifyInfo();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
