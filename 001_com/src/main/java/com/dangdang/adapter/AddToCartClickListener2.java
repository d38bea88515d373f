/*
 * Handles a tap on a waterfall product's add-to-cart control. It logs the tap with the product id,
 * then either passes the product to the adapter's cartCallback or shows a toast saying why the
 * product cannot be added. The adapter's pageType, context and cartCallback are read at click
 * time, not when the listener is created.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AddToCartClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductWaterFallAdapter adapter;
    final BaseProductInfo product;

    AddToCartClickListener2(ProductWaterFallAdapter adapter, BaseProductInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the Robust patch hook reports isSupported, a patch has already run in place of this
        // body, so only the paired instrumentation exit calls are made before returning.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 937, new Class[]{View.class}, Void.TYPE);
        if (proxy.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The tap is logged before the cart check, so it is recorded even when the product cannot
        // be added; only the first numeric argument differs between a "list_category" page and any
        // other page.
        if ("list_category".equals(this.adapter.pageType)) {
            AppLogger.logEvent(this.adapter.context, 1083, 4031, "", "", 0, "itemid=" + this.product.id);
        } else {
            AppLogger.logEvent(this.adapter.context, 1038, 4031, "", "", 0, "itemid=" + this.product.id);
        }
        if (this.product.add_cart_btn_show) {
            this.adapter.cartCallback.showProductInfo(this.product);
        } else if (!TextUtils.isEmpty(this.product.add_cart_false_content)) {
            ToastManager.with(this.adapter.context).show(this.product.add_cart_false_content);
        } else {
            ToastManager.with(this.adapter.context).show("无法加入购物车");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
