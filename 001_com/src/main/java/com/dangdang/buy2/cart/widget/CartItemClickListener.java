/*
 * Click handler that opens the freight dialog for one merchant in the cart's sticky view: the
 * sticky view supplies the Context and the merchant supplies the link passed to
 * CartHelper.showFreightDialog.
 */
package com.dangdang.buy2.cart.widget;

import android.view.View;

import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.cart.model.CartMerchant;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击之后的一些操作listener.
 */
@NBSInstrumented
public final class CartItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final CartMerchant item;

    /**
     * cartstickyview.
     */
    final CartStickyView stickyView;

    /**
     * Both references are fixed at construction, but the merchant's link is read only at click
     * time, so later changes to that field are seen.
     */
    CartItemClickListener(CartStickyView view, CartMerchant shop) {
        stickyView = view;
        item = shop;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles onClick, it returns early but still closes the click trace
        // and reports the click, as the normal path does.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9215, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        CartHelper.showFreightDialog(stickyView.getContext(), item.link);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
