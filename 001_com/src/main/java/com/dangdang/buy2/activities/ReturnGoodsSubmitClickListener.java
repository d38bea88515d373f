/*
 * Starts submitting the return receiver information when the button is clicked. It calls the
 * activity's submitReturnReceiverInfo between the instrumentation enter and exit calls.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 按钮点击监听
 */
@NBSInstrumented
public final class ReturnGoodsSubmitClickListener implements View.OnClickListener {
    /**
     * 补丁标识
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 外部类实例
     */
    final UpdateReturnGoodsInfoActivity activity;

    /**
     * 构造方法
     *
     * @param activity 外部类实例
     */
    ReturnGoodsSubmitClickListener(final UpdateReturnGoodsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // If PatchProxy handles the call, the submit is skipped, yet the exit and tracking calls
        // still run so the enter call stays paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6784, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            return;
        }
        // The clicked view is not passed on; submitReturnReceiverInfo is called with no arguments.
        activity.submitReturnReceiverInfo();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
