/*
 * Handles a tap on a collection row by asking the owning adapter's cart manager to show the tapped
 * product's info. The listener reads cartManager from the adapter at click time rather than
 * capturing it. A manager set or cleared after the listener is built is therefore respected.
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
public final class CollectionItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CollectionAdapter adapter;
    final BaseProductInfo product;

    CollectionItemClickListener(CollectionAdapter collectionAdapter, BaseProductInfo baseProductInfo) {
        this.adapter = collectionAdapter;
        this.product = baseProductInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Nothing is shown when the patch proxy handles the call or when the adapter has no cart
        // manager. The tracking calls after this branch still run.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 267, new Class[]{View.class}, Void.TYPE).isSupported && this.adapter.cartManager != null) {
            this.adapter.cartManager.showProductInfo(this.product);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
