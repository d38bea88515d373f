/*
 * Click handler that opens the detail page of the product captured at construction, unless the
 * holder is in its selected state. The source is set to "product" before the URL is built and
 * dispatched with the holder's context. Every branch closes the instrumentation bracket with
 * onClickEventExit and reports the click.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.track.SourceTracker;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductDetailClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final CartProductVH holder;
	final CartProduct2 product;

	ProductDetailClickListener(CartProductVH holder, CartProduct2 product) {
		this.holder = holder;
		this.product = product;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9161, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else if (holder.selected) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // The source is set before dispatch so it is already in place when the product page
            // opens.
            SourceTracker.setSource("product");
            String url = DeepLinkUrls.buildProductUrl(product.productId);
            UrlDispatcher.getInstance().resolveAction(holder.context, url).dispatch();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
