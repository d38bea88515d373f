package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CashCouponClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ResultCashCouponLayoutViewHolder viewHolder;

    CashCouponClickListener(ResultCashCouponLayoutViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the patch hook reports that it handled the call, the normal body is skipped. The exit
        // and click-tracking calls still run, so they stay paired with the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 20754, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (DataHelper.isUserLoggedIn(this.viewHolder.context)) {
            UrlDispatcher.getInstance().resolveAction(this.viewHolder.context, "coupon://").dispatch();
        } else {
            UrlDispatcher.getInstance().resolveAction(this.viewHolder.context, "login://").setRequestCode(1).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
