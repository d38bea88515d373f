/*
 * Opens the gift e-book's link from its cart row, using the holder's context and the item captured
 * when the listener was made.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.model.CartGiftItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftEBookClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound gift item; only its giftImage field is read on click.
     */
    final CartGiftItem item;
    final CartGiftEBookVH viewHolder;

    GiftEBookClickListener(CartGiftEBookVH cartGiftEBookVH, CartGiftItem giftEBookItem) {
        this.viewHolder = cartGiftEBookVH;
        this.item = giftEBookItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The instrumentation enter and exit calls wrap the click whether or not the redirect
        // takes it over.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9118, new Class[]{View.class}, Void.TYPE).isSupported) {
            // giftImage holds the gift's "uri" link. It is passed to UrlDispatcher unchecked, so an
            // empty link goes through as is.
            UrlDispatcher.getInstance().resolveAction(this.viewHolder.context, this.item.giftImage).start();
        }
        // No track info or bundle is added, unlike the discount-coupon detail listener, which sets
        // a source string.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
