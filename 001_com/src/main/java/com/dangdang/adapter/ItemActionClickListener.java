/*
 * Forwards a tap on a product-list row control to ProductListAdapter along with the tapped view.
 * The click-tracking enter and exit calls bracket both the patched path and the normal path.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ItemActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductListAdapter adapter;

    ItemActionClickListener(ProductListAdapter productListAdapter) {
        this.adapter = productListAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 239, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // All handling is in ProductListAdapter's static helper, which receives the adapter and
        // the tapped view as arguments.
        ProductListAdapter.access$10900(this.adapter, v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
