package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductMallSearchClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductMallBangActivity activity;

    ProductMallSearchClickListener(ProductMallBangActivity paramProductMallBangActivity) {
        this.activity = paramProductMallBangActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        // Both exits close the instrumentation and report the click, so the enter at the top is
        // always matched.
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 6010, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // The action is resolved against the activity's mContext, not the clicked view's context.
        UrlDispatcher.getInstance().resolveAction(this.activity.mContext, "index_search://").start();
        // Logs event 4901 under the current page ID, with empty strings and zero for the remaining
        // fields.
        AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 4901, "", "", 0, "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
