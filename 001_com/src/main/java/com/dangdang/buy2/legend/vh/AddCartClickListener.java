/*
 * Handles a tap on a product's add-to-cart control. It reads the product held by the owning view
 * holder at click time, not at construction, so a recycled holder acts on whichever product it
 * currently shows. If the product carries no add-cart toast text, it logs an event and routes to
 * the add-cart deep link; otherwise it only shows that text.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.legend.data.ProductDetail;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * @file 加入购物车
 */
@NBSInstrumented
public final class AddCartClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LegendProductBaseVH host;
    final Context context;

    /**
     * Keeps only the holder, not its product, so each click sees the product bound at that moment.
     */
    AddCartClickListener(LegendProductBaseVH host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Enter is paired with onClickEventExit on both return paths, including the early return
        // below.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the redirect hook reports the call as handled, the normal body is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14232, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A holder with no product ignores the click.
        if (host.product != null) {
            // An empty toast string means adding is allowed; any non-empty value is shown instead,
            // and no navigation happens.
            if (CommonUtils.isEmptyString(host.product.enableAddCartToast)) {
                ProductDetail product = host.product;
                AppLogger.logEvent("addcart");
                String addCartUrl = DeepLinkUrls.addCartUrl(host.product.productId);
                Bundle extras = new Bundle();
                // The product image URL goes to the target screen as an extra under
                // DEFAULT_IMG_URL.
                extras.putString("DEFAULT_IMG_URL", host.product.productImg);
                // The item trace is added to the route as a parameter, and the route starts with a
                // request code.
                UrlDispatcher.getInstance().route(context, addCartUrl).addParam(host.product.itemTrace).extras(extras).requestCode(103).start();
            } else {
                ToastManager.showQuick(host.product.enableAddCartToast);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
