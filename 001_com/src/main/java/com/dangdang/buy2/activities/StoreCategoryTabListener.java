/*
 * Opens the shop's category list when the header's category tab is tapped, by routing a
 * "shopcategorylist" link built from the shop's id through UrlDispatcher.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.ModelStoreMain;
import com.dangdang.core.controller.UrlDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The shop header's category tab: opens the shop's category list.
 */
@NBSInstrumented
public final class StoreCategoryTabListener implements View.OnClickListener {
    final StoreActivity activity;
    /**
     * Read only at click time, so the link uses whatever storeId the model holds when the tab is
     * tapped.
     */
    final ModelStoreMain storeMain;

    StoreCategoryTabListener(StoreActivity activity, ModelStoreMain storeMain) {
        this.activity = activity;
        this.storeMain = storeMain;
    }

    @Override
    public final void onClick(View v) {
        // The enter and exit calls bracket the routing for the NetworkBench click instrumentation.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        UrlDispatcher.getInstance().route(activity.mContext, "shopcategorylist://id=" + storeMain.storeId).open();
        NBSActionInstrumentation.onClickEventExit();
    }
}
