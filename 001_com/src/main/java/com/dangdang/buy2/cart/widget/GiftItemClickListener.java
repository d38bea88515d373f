/*
 * Both values are held from construction and never changed here. A gift view that shows new data
 * therefore needs a new listener instance before taps will use that data.
 */
package com.dangdang.buy2.cart.widget;

import android.view.View;

import com.dangdang.buy2.cart.model.CartPromotion;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Forwards a click to CartItemGiftView.openGiftPage with the promotion and URL fixed at
 * construction.
 */
@NBSInstrumented
public final class GiftItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final CartPromotion promotionItem;
    final String url;
    final CartItemGiftView giftView;

    GiftItemClickListener(CartItemGiftView giftView, CartPromotion cartPromotionItem, String url) {
        this.giftView = giftView;
        this.promotionItem = cartPromotionItem;
        this.url = url;
    }

    @Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The PatchProxy redirect can take the click over; the early return still ends the NBS
        // enter/exit bracket and tracks the view.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 9198, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
        }
        // The static helper receives the gift view as its first argument, standing in for a
        // receiver.
        CartItemGiftView.openGiftPage(this.giftView, this.promotionItem, this.url);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
