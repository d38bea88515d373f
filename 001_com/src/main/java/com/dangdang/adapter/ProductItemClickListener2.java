/*
 * Forwards a tap on a waterfall product to the adapter's openProductDetail, passing the product
 * captured at construction; the call sits between the click instrumentation's enter and exit
 * calls.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductItemClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductWaterFallAdapter adapter;
    final BaseProductInfo product;

    ProductItemClickListener2(ProductWaterFallAdapter adapter, BaseProductInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the Robust patch hook reports isSupported, patched code has already handled the
        // tap, so only the instrumentation exits run; every return path makes both exit calls, so
        // each enter call is matched.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 936, new Class[]{View.class}, Void.TYPE);
        if (proxy.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.adapter.openProductDetail(this.product);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
