/*
 * Sends the user to the home page when the home button in the order-result header is tapped, by
 * calling PayCenterCallback.goHome. A click event is then logged with the header holder's context.
 * Navigation is requested first, and the log call follows in the same handler.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.view.View;

import com.dangdang.buy2.paycenter.adapter.callback.PayCenterCallback;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HomeClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final PayCenterCallback orderHandler;
    final ResultHeadViewHolder viewHolder;

    HomeClickListener(ResultHeadViewHolder resultHeadViewHolder, PayCenterCallback payCenterCallback) {
        this.viewHolder = resultHeadViewHolder;
        this.orderHandler = payCenterCallback;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patched implementation is present, it replaces the body, but the instrumentation
        // exit and click tracking still run on that path.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 20774, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.orderHandler.goHome();
        AppLogger.logEvent(this.viewHolder.context, 2271, 4044, "", "", 0, "floor=订单楼层-去首页");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
