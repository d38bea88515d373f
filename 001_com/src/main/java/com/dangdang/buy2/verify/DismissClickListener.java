/*
 * Closes the verification dialog when its close control is tapped. The listener holds only the
 * fragment it was built with, and each click is wrapped in paired instrumentation enter and exit
 * calls around the dismissal.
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
 * 关闭按钮点击事件处理
 */
@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;

    /**
     * Set once in the constructor; its dismiss is what a click runs.
     */
    final ForkVerifyFragment fragment;

    DismissClickListener(ForkVerifyFragment forkVerifyFragment) {
        this.fragment = forkVerifyFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // This enter is matched by an exit on both return paths below, so the early return has to
        // keep its own exit and tracking calls.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 24235, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // ForkVerifyFragment.dismiss prints and swallows exceptions from the superclass, so a
        // click that arrives when the transaction cannot run does not crash.
        this.fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
