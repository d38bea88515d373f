/*
 * Handles an add-to-cart tap on a product view. The product comes from the tapped view's tag, so
 * one listener can be shared across rows as long as each view was tagged at bind time. Products
 * whose add_cart_btn_show flag is set are handed to the adapter's cartActions callback. Any other
 * product gets a toast explaining why it cannot be added.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MallProductAddCartClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MallProductListAdapter adapter;

    MallProductAddCartClickListener(MallProductListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 631, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The tag must be a non-null BaseProductInfo; anything else fails on the cast or on
            // the field read below.
            BaseProductInfo product = (BaseProductInfo) v.getTag();
            if (product.add_cart_btn_show) {
                // A null cartActions makes the tap do nothing for an addable product.
                if (this.adapter.cartActions != null) {
                    this.adapter.cartActions.showProductInfo(product);
                }
            } else if (TextUtils.isEmpty(product.add_cart_false_content)) {
                ToastManager.with(this.adapter.mContext).show("无法加入购物车");
            } else {
                // Shows the product's own refusal reason when the product supplies one.
                ToastManager.with(this.adapter.mContext).show(product.add_cart_false_content);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
