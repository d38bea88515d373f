/*
 * Routes clicks in product list rows to the owning ProductListAdapter, picking the handler by the
 * clicked view's id. The add-to-cart button goes to handleAddCartClick and the row container goes
 * to handleItemClick. One instance can serve both views because it holds only the adapter. On
 * every return path the NBS enter call is matched by onClickEventExit and a Sensors Data click
 * record.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CartItemClickListener3 implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ProductListAdapter host;

    CartItemClickListener3(ProductListAdapter productListAdapter) {
        this.host = productListAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch claims method 1095, the patch runs in place of the id switch. The
        // exit and tracking calls still run, so the instrumentation stays balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1095, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Ids other than these two do nothing, but the click is still tracked.
        switch (view.getId()) {
            case R.id.btn_add_cart:
                ProductListAdapter.handleAddCartClick(this.host, view);
                break;
            case R.id.list_item_container:
                ProductListAdapter.handleItemClick(this.host, view);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
