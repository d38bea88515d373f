/*
 * Click handler for a product in the free-delivery list. It starts the add-to-cart route through
 * UrlDispatcher, with the product in the extras, a tracking string and request code 4098.
 */
package com.dangdang.adapter;

import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Opens the add-to-cart link (with sku) of one free-delivery product and passes the product itself and a tracking
 * string.
 */
@NBSInstrumented
public final class FreeShippingClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies the context used to resolve the route.
     */
    final FreeShippingAdapter adapter;
    final BaseProductInfo info;
    /**
     * Zero-based adapter position; the tracking string reports it one-based.
     */
    final int position;
    FreeShippingClickListener(FreeShippingAdapter freeShippingAdapter, BaseProductInfo item, int position) {
        this.adapter = freeShippingAdapter;
        this.info = item;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Patched path: the instrumentation exit and the click report still run before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 449, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Bundle bundle = new Bundle();
        // The whole product is stored under the "product_info" key, so it must stay Serializable.
        bundle.putSerializable("product_info", this.info);
        String url = DeepLinkUrls.getAddCartLinkWithSku(this.info.id, true);
        // Tracking fields are joined with '#'. For example, requestId r1, position 0 and id 42
        // give "requestid=r1#model_name=mb_free_delivery#position=1#pid=42".
        String logInfo = "requestid=" + this.info.requestId + "#model_name=mb_free_delivery#position=" + (this.position + 1) + "#pid=" + this.info.id;
        // Extras, track info and request code are set on the resolved action before start() runs
        // it.
        UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), url).setExtras(bundle).setTrackInfo(logInfo).setRequestCode(4098).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
