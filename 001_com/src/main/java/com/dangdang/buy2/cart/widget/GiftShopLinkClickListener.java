/*
 * Its only state is the gift view and the shop URL given at creation, and neither changes later. A
 * view rebound to another shop therefore needs a new instance.
 */
package com.dangdang.buy2.cart.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Forwards a click to CartItemGiftView.openExtraBuyPage with the shop URL fixed at construction.
 */
@NBSInstrumented
public final class GiftShopLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    /**
     * Passed along unchanged; whatever value it had at creation, null included, goes to
     * openExtraBuyPage.
     */
    final String shopUrl;
    final CartItemGiftView giftView;

    GiftShopLinkClickListener(CartItemGiftView giftView, String shopUrl) {
        this.giftView = giftView;
        this.shopUrl = shopUrl;
    }

    @Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A redirected call returns early but still calls onClickEventExit and trackViewOnClick,
        // keeping both paths' bookkeeping equal.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 9196, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
        }
        CartItemGiftView.openExtraBuyPage(this.giftView, this.shopUrl);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
