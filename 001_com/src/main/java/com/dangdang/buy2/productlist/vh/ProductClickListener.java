/*
 * Handles clicks for a NormalSearchProductVH row and routes them by the clicked view. The cart
 * button adds the bound product to the cart, the shop-name area opens the product's shop link, and
 * the row itself opens the product link with its trace id attached. Both branches end with the
 * click-instrumentation exit and tracking calls, pairing the enter call at the start.
 */
package com.dangdang.buy2.productlist.vh;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read at click time, so clicks act on whichever product the holder was last bound to.
     */
    final NormalSearchProductVH productHolder;

    ProductClickListener(NormalSearchProductVH holder) {
        this.productHolder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21385, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Even when a patch handles the click, the exit and tracking calls still run, so they
            // stay paired with the enter call.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            switch (v.getId()) {
                case R.id.btn_add_cart:
                   this.productHolder.addToCart();
                    break;
                case R.id.flex_shop_name:
                    UrlDispatcher.getInstance().resolveAction(this.productHolder.context, this.productHolder.product.shopLinkUrl).start();
                    break;
                default:
                    // Views with other ids fall through to here and do nothing unless they are the
                    // row's root view.
                    if (v == this.productHolder.itemView) {
                        UrlDispatcher.getInstance().resolveAction(this.productHolder.context, this.productHolder.product.linkUrl).withTraceParam(TraceReporter.toHashTag(this.productHolder.product.traceId)).withReferParam(TraceReporter.toHashTag(this.productHolder.product.traceId)).start();
                    }
            }

            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
