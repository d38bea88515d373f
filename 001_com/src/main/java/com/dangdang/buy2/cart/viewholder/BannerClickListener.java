/*
 * Handles clicks on a cart banner by resolving the bound item's linkUrl through UrlDispatcher with
 * the holder's context and dispatching it. On every path, patched or not, onClickEventEnter is
 * matched by onClickEventExit and the click is reported to Sensors Analytics.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.model.CartItem;
import com.dangdang.buy2.cart.model.HeaderItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BannerClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final CartBannerVH banner;
    final CartItem item;

	BannerClickListener(CartBannerVH holder, CartItem itemInfo) {
		this.banner = holder;
		this.item = itemInfo;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9098, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // The item is cast to HeaderItem without a check, so this listener must only be built
            // with a HeaderItem; any other CartItem throws ClassCastException here.
            UrlDispatcher.getInstance().resolveAction(this.banner.context, ((HeaderItem)this.item).linkUrl).dispatch();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
	}
}
