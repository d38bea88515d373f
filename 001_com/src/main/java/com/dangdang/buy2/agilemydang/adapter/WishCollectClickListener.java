/*
 * Adds a wish-list product to the cart when its collect button is clicked, logging an event first
 * and then calling CartHelper.addToCart with the wish's id.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WishCollectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductCollectionAdapter adapter;
    /**
     * Row position captured when the listener was made; it only decides whether the click acts.
     */
    final int position;
    final BaseProductInfo.Wish wish;

    WishCollectClickListener(ProductCollectionAdapter adapter, int position, BaseProductInfo.Wish wish) {
        this.adapter = adapter;
        this.position = position;
        this.wish = wish;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6204, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only positions above zero act; a click at position 0 just closes the instrumentation.
        if (position > 0) {
            // The event is logged only on the path that adds to the cart, before the add call.
            DebugLog.logEventDetailed(v.getContext(), 1935, 4031, "", "", 0, "");
            CartHelper.addToCart(v.getContext(), wish.id);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
