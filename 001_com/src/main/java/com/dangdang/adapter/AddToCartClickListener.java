/*
 * Handles a tap on a product's add-to-cart control in the product list. It logs a click event
 * whose code depends on the adapter's page type. It then either forwards the product to the
 * adapter's add-cart listener or shows a toast saying why it can't be added. The adapter's
 * pageType, context and addCartListener are read at tap time, so they must be set on
 * ProductListAdapter before the view can be clicked.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AddToCartClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductListAdapter adapter;
    final BaseProductInfo info;

    AddToCartClickListener(ProductListAdapter productListAdapter, BaseProductInfo baseProductInfo) {
        this.adapter = productListAdapter;
        this.info = baseProductInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch supports this method, the patch has already done the work. The
        // instrumentation exit calls still run here, so every enter call is paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 240, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Context context;
        // The page type only selects the event code: 1083 for "list_category", 1038 otherwise. The
        // detail string is built the same way in both cases, e.g. id 123 and traceId abc give
        // "itemid=123#abc".
        if ("list_category".equals(this.adapter.pageType)) {
            AppLogger.logEvent(this.adapter.context, 1083, 4031, "", "", 0, "itemid=" + this.info.id + "#" + this.info.traceId);
            context = this.adapter.context;
            AppLogger.track("addcart");
        } else {
            AppLogger.logEvent(this.adapter.context, 1038, 4031, "", "", 0, "itemid=" + this.info.id + "#" + this.info.traceId);
            context = this.adapter.context;
            AppLogger.track("addcart");
        }
        // Only products flagged add_cart_btn_show reach the add-cart listener. Otherwise the
        // product's add_cart_false_content is shown, or the default "cannot add to cart" text when
        // that is null or empty.
        if (this.info.add_cart_btn_show) {
            this.adapter.addCartListener.onAddCart(this.info);
        } else if (TextUtils.isEmpty(this.info.add_cart_false_content)) {
            ToastManager.getInstance(this.adapter.context).show("无法加入购物车");
        } else {
            ToastManager.getInstance(this.adapter.context).show(this.info.add_cart_false_content);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
