/*
 * Forwards a tap on a product in the coupon product list to the adapter's clickListener, passing
 * the BaseProductInfo given at construction. When no listener is registered, the tap only runs the
 * tracking calls.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponProductItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CouponProductAdapter adapter;

    final BaseProductInfo info;

    CouponProductItemClickListener(CouponProductAdapter couponProductAdapter, BaseProductInfo baseProductInfo) {
        this.adapter = couponProductAdapter;
        this.info = baseProductInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy handles the call, the body is skipped but the exit and tracking calls
        // still run, keeping them paired with the enter call.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 323, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        CouponProductAdapter couponProductAdapter = this.adapter;
        // clickListener is read at tap time, so a listener set after this row was bound still
        // receives the tap.
        if (couponProductAdapter.clickListener != null) {
            couponProductAdapter.clickListener.onProductClick(this.info);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
