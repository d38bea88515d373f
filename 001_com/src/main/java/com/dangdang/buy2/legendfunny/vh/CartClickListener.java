/*
 * Handles a tap on a product's add-to-cart control. When the product has no toast text, it logs an
 * add-to-cart event and routes to a cart URL built from the product id. Otherwise it only shows
 * that text as a quick toast. The product is read from the holder's item field at tap time, and
 * nothing happens while that field is null.
 */
package com.dangdang.buy2.legendfunny.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.legendfunny.data.ProductModel;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CartClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LegendProductBaseVH productVH;
    final Context context;

    CartClickListener(LegendProductBaseVH productVH, Context context) {
        this.productVH = productVH;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch proxy reports the call as handled, the body is skipped, but the exit hook
        // still runs so it stays paired with the enter hook above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14698, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (productVH.item != null) {
            // An empty toast text is the only case that leads to adding to the cart.
            if (CommonUtils.isEmptyString(productVH.item.enableAddCartToast)) {
                ProductModel product = productVH.item;
                AppLogger.logEvent("addcart");
                String addToCartUrl = DeepLinkUrls.addToCartUrl(productVH.item.productId);
                // The item's trace string is appended as a parameter, and request code 103 is
                // passed with the route.
                UrlDispatcher.getInstance().route(this.context, addToCartUrl).appendParam(productVH.item.itemTrace).withRequestCode(103).start();
            } else {
                ToastManager.showQuick(productVH.item.enableAddCartToast);
            }
        }
        // Every path out of onClick reaches an exit call, matching the single enter call.
        NBSActionInstrumentation.onClickEventExit();
    }
}
