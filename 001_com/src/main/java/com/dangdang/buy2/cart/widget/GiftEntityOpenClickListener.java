/*
 * Sends a tap to one gift's product page. DeepLinkUrls.getProductUrl builds the link from the held
 * gift's giftId, and UrlDispatcher starts it with the context of the CartItemGiftView held here.
 * It behaves like GiftEntityLinkClickListener; the two differ only in the redirect id passed to
 * PatchProxy.
 */
package com.dangdang.buy2.cart.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.GiftEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftEntityOpenClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final GiftEntity gift;
    /**
     * Supplies only the context for dispatching; the view itself is not changed.
     */
    final CartItemGiftView giftView;

    GiftEntityOpenClickListener(CartItemGiftView giftView, GiftEntity giftEntity) {
        this.giftView = giftView;
        this.gift = giftEntity;
    }

    @Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A redirected call returns early but still closes the NBS enter/exit pair and records the
        // click.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 9199, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
        }
        UrlDispatcher.getInstance().resolveAction(this.giftView.getContext(), DeepLinkUrls.getProductUrl(this.gift.giftId)).start();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
