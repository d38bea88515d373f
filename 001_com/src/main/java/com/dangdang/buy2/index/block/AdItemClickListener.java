/*
 * Opens the product page for an ad's ProductItem4 when its cell is clicked: it builds the URL from
 * productId and routes from the clicked view's context, passing trackInfo as both floor track and
 * click track.
 */
package com.dangdang.buy2.index.block;

import android.view.View;

import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AdItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AdDelegate owner;
    final ProductItem4 product;

    AdItemClickListener(AdDelegate owner, ProductItem4 product) {
        this.owner = owner;
        this.product = product;
    }

    @Override
	public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported PatchProxy result returns before building the URL; the exit call before that
        // return keeps the instrumentation enter and exit balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13373, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
		String pdUrl = CommonUtils.buildProductUrl(this.product.productId);
        UrlDispatcher.getInstance().route(view.getContext(), pdUrl).setFloorTrack(this.product.trackInfo).setClickTrack(this.product.trackInfo).navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
