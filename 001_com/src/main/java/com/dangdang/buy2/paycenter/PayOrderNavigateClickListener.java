package com.dangdang.buy2.paycenter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PayOrderNavigateClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPayCenterActivity activity;

    PayOrderNavigateClickListener(final DDPayCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	@SensorsDataInstrumented
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20528, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Dispatch happens only when fromDetail is false and finishFlag is neither null nor empty.
        // For example, fromDetail false with finishFlag "1" dispatches and then finishes, while
        // fromDetail true, or an empty finishFlag, only finishes.
        if (!this.activity.fromDetail && !TextUtils.isEmpty((CharSequence)this.activity.finishFlag)) {
            UrlDispatcher.getInstance().resolveAction(this.activity.hostContext, "payorder://").dispatch();
        }
        // finish() runs in both branches, after any dispatch.
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
