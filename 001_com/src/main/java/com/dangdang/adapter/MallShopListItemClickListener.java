/*
 * Click handler for a shop row in MallShopListAdapter. It does not navigate itself; instead it
 * passes the shop data and its position to the adapter's clickListener, when one is set.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.ShopMallData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MallShopListItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ShopMallData shopData;

    final MallShopListAdapter adapter;
    final int position;

    MallShopListItemClickListener(MallShopListAdapter mallShopListAdapter, ShopMallData shopMallData, int i) {
        this.adapter = mallShopListAdapter;
        this.shopData = shopMallData;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The adapter's clickListener is read at click time, so a listener set after binding still
        // receives clicks. When none is set, the click is ignored.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 604, new Class[]{View.class}, Void.TYPE).isSupported && this.adapter.clickListener != null) {
            this.adapter.clickListener.onShopClick(this.shopData, this.position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
