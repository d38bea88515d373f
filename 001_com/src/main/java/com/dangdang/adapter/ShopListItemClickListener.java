/*
 * Click handler for a shop row in MallBangShopListAdapter. It passes the action to the adapter's
 * listener, sending only the shop data it was built with.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.ShopMallData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopListItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MallBangShopListAdapter adapter;

    /**
     * The shop bound when this listener was created; it is the only data sent to the adapter's
     * listener.
     */
    final ShopMallData shopData;

    ShopListItemClickListener(MallBangShopListAdapter mallBangShopListAdapter, ShopMallData shopMallData) {
        this.adapter = mallBangShopListAdapter;
        this.shopData = shopMallData;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The adapter's listener is read at click time, and a null listener makes the click a
        // no-op. Unlike MallShopListItemClickListener, no position is passed.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 592, new Class[]{View.class}, Void.TYPE).isSupported && this.adapter.listener != null) {
            this.adapter.listener.onShopClick(this.shopData);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
