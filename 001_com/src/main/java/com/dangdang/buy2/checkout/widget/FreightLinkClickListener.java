/*
 * Opens a fee view's freight link on click. It reads the URL and the context from the
 * CheckOutFeeView it was built with and hands them to UrlDispatcher to resolve and dispatch. With
 * an empty URL the click does nothing beyond the instrumentation and tracking calls.
 */
package com.dangdang.buy2.checkout.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FreightLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckOutFeeView feeView;

    FreightLinkClickListener(CheckOutFeeView feeView) {
        this.feeView = feeView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10631, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Exit and tracking still run when the patch takes over, so each enter has a matching
            // exit.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The URL is read at click time, not at construction, so the current feeModel is used.
        // feeView.feeModel must be non-null at that moment.
        if (!CommonUtils.isEmpty(this.feeView.feeModel.freightLinkUrl)) {
            UrlDispatcher.getInstance().resolveAction(this.feeView.context, this.feeView.feeModel.freightLinkUrl).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
