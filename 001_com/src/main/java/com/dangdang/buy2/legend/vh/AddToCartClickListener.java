/*
 * Click handler for a product's add-to-cart button. If the bound product carries a cartMessage,
 * that message is only shown as a toast and nothing is dispatched. Otherwise the cart deep link
 * built from the product id is opened through UrlDispatcher. The product image goes with it as an
 * extra, along with the product's extraLogInfo and request code 103.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.legend.bean.AdProductItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.stat.ClickSource;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AddToCartClickListener implements View.OnClickListener {
    final LegendProductBaseVH productVh;
    final Context context;
    public static ChangeQuickRedirect changeQuickRedirect;

    AddToCartClickListener(LegendProductBaseVH vh, Context context) {
        this.productVh = vh;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17436, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.productVh.product != null) {
                // An empty cartMessage means adding is allowed. A non-empty one blocks it: a
                // product whose cartMessage holds a notice gets that notice as a toast and no
                // navigation.
                if (StringUtils.isEmpty(this.productVh.product.cartMessage)) {
                    AdProductItem clickedProduct = this.productVh.product;
                    // The click source is set before the cart URL is built and dispatched, so it
                    // is already in place when the action is resolved.
                    ClickSource.set("addcart");
                    String cartUrl = DeepLinkUrls.buildCartUrl(this.productVh.product.productId);
                    Bundle bundle = new Bundle();
                    bundle.putString("DEFAULT_IMG_URL", this.productVh.product.imageUrl);
                    // DEFAULT_IMG_URL carries the product image URL in the extras bundle. Request
                    // code 103 and the product's extraLogInfo are attached to the same dispatch.
                    UrlDispatcher.getInstance().resolveAction(this.context, cartUrl).withLogInfo(this.productVh.product.extraLogInfo).withExtras(bundle).withRequestCode(103).dispatch();
                } else {
                    ToastManager.show(this.productVh.product.cartMessage);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
