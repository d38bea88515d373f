/*
 * Handles a click on one product in the discovery list. It builds a product URL from the product's
 * id and a '#'-separated tracking string from the product's logger prefix, its one-based position,
 * its tab, its shop and its id. It then passes both to UrlDispatcher to open the page, using the
 * adapter only for the Context it routes from.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DiscoveryProductClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

    final DiscoveryGoodshoppProductAdapter adapter;

    final BaseProductInfo product;

    final int position;

    /**
     * position is zero-based as given; onClick adds one before writing it into the logger string.
     */
    DiscoveryProductClickListener(DiscoveryGoodshoppProductAdapter adapter, BaseProductInfo product, int position) {
        this.adapter = adapter;
        this.product = product;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
	    // When PatchProxy reports the call as supported, the rest of onClick is skipped, but the
	    // exit hook still runs so it pairs with the enter call above.
	    if (PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,326,new Class[]{View.class},Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return;
		}
        String productUrl = CommonUtils.buildProductUrl(product.id);
        // Example: logger_for_product "a", position 0, itemPosition 2, shop_id 5 and id 9 give
        // "a#position=1#tab=2#shop_id=5#pid=9".
        String productLogger = product.logger_for_product
                            + "#position=" + (position + 1)
                            + "#tab=" + product.itemPosition
                            + "#shop_id=" + product.shop_id
                            + "#pid=" + product.id;
        UrlDispatcher.getInstance()
                .route(adapter.mContext, productUrl)
                .withLogger(productLogger)
                .start();
        NBSActionInstrumentation.onClickEventExit();
    }

}
