/*
 * Click handler for a shop row's delete icon that passes the row's ShopCollection to the adapter's
 * ShopCollectionListener, if one is set.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.model.ShopCollection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopCollectionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ShopCollectionAdapter adapter;
    final ShopCollection collection;

    ShopCollectionClickListener(ShopCollectionAdapter adapter, ShopCollection collection) {
        this.adapter = adapter;
        this.collection = collection;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Every exit path must call onClickEventExit and trackViewOnClick to keep this enter call
        // balanced.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 7316, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The listener is looked up on each click, so one set after the row was bound is still
        // used; with none set the click is only tracked.
        if (adapter.listener != null) {
            adapter.listener.onCollectionSelected(collection);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
