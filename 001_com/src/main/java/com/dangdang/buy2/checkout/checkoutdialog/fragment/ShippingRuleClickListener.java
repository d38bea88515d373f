/*
 * Opens the shipping fee rule. When fragment.feeRule is non-empty, it is handed to UrlDispatcher,
 * the resolved action is executed with the fragment's mContext, and a fee rule event is logged. An
 * empty feeRule makes the tap do nothing beyond click tracking.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShippingRuleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryWayFragment fragment;

    ShippingRuleClickListener(DeliveryWayFragment deliveryWayFragment) {
        this.fragment = deliveryWayFragment;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A handled redirect returns here, so the exit and tracking calls are repeated to keep the
        // NBS click event closed.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9845, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (!StringUtils.isEmpty(this.fragment.feeRule)) {
            // feeRule itself is the action string; resolveAction turns it into an action that
            // execute() runs straight away.
            UrlDispatcher.getInstance().resolveAction(this.fragment.mContext, this.fragment.feeRule).execute();
            AppLogger.logEvent(this.fragment.getContext(), 2213, 7521, "", "", 0, "floor=配送方式#type=运费规则");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
