/*
 * Opens a gift's product page from the gift row. giftId goes through DeepLinkUrls.getProductUrl,
 * and the resulting link is started through UrlDispatcher.
 */
package com.dangdang.buy2.cart.viewholder;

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
public final class GiftOpenClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured at construction, so a later rebind of the holder does not change which gift is
     * opened.
     */
    final GiftEntity giftEntity;
    final CartGiftVH viewHolder;

    GiftOpenClickListener(CartGiftVH cartGiftVH, GiftEntity giftEntity) {
        this.viewHolder = cartGiftVH;
        this.giftEntity = giftEntity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9125, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Same call as GiftDetailClickListener; only the proxy id differs, so both controls
            // reach the same page.
            UrlDispatcher.getInstance().resolveAction(this.viewHolder.context, DeepLinkUrls.getProductUrl(this.giftEntity.giftId)).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
