/*
 * Click handler that passes its merchant to the sticky view's selectionListener through
 * showFooter, so the listener can react to the tapped merchant.
 */
package com.dangdang.buy2.cart.widget;

import android.view.View;

import com.dangdang.buy2.cart.model.CartMerchant;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ItemActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Merchant handed to showFooter; it is fixed for the life of this listener.
     */
    final CartMerchant item;

    final CartStickyView stickyView;

    ItemActionClickListener(CartStickyView view, CartMerchant shop) {
        stickyView = view;
        item = shop;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A Robust patch handling the click returns early, still closing the trace and reporting
        // the click.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9217, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The selection listener is read from the sticky view on each click and may be null; then
        // only tracing happens.
        if (stickyView.selectionListener != null) {
            stickyView.selectionListener.showFooter(item);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
