/*
 * Handles a click on a product in the book list by asking the app's URL dispatcher to run the
 * add-to-cart action for that product, using the adapter's context. The adapter and product are
 * fixed when the listener is built, so each listener serves one row's product.
 */
package com.dangdang.buy2.comment.adapter;

import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 加入购物车点击事件
 *
 */
@NBSInstrumented
public final class AddToCartClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final CommentBookListAdapter adapter;
    final BaseProductInfo product;


    AddToCartClickListener(CommentBookListAdapter adapter, BaseProductInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the Robust redirect reports the call as handled, the body is skipped, but the exit
        // and click-tracking calls still run so they stay paired with the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 10954, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("product_id", product.id);
        // The product id travels as the product_id extra and the type parameter marks this as a
        // single-item add; product must be non-null here or reading its id throws.
        UrlDispatcher.getInstance().resolveAction(adapter.getContext(), "addcart://").putExtras(bundle).appendParams("type=单品加购").dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
