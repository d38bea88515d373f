/*
 * A click listener bound per row that holds the adapter and that row's product, so the shared
 * static handler knows which product was tapped. The handler runs between the instrumentation's
 * enter and exit calls, and the click is then reported to the analytics tracker.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Row click of ProductListAdapter3: opens the product page through the adapter's own click
 * handling.
 */
@NBSInstrumented
public final class BrowseItemClickListener implements View.OnClickListener {
    final ProductListAdapter3 adapter;
    final BaseProductInfo product;

    BrowseItemClickListener(ProductListAdapter3 adapter, BaseProductInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Enter and exit bracket only the product handler; analytics tracking runs after the exit
        // call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        ProductListAdapter3.handleProductClick(adapter, product);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
