/*
 * On tap, opens a product's page: it builds a deep link from the id of the product held by the
 * product view holder and routes it with the context passed at construction.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final CouponPoolProductVH viewHolder;

    ProductClickListener(CouponPoolProductVH viewHolder, Context context) {
        this.viewHolder = viewHolder;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch claims the click, the lookup and routing are skipped, but exit still runs.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10229, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The product is read when the tap happens; if the holder has none, nothing is routed.
        if (viewHolder.product != null) {
            String url = DeepLinkUrls.productUrl(viewHolder.product.id);
            UrlDispatcher.getInstance().route(context, url).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
