/*
 * Click handler for one product in a coupon's product list. It holds the adapter and product given
 * at creation and, on click, forwards the product to the adapter's click listener. The click is
 * bracketed by instrumentation enter and exit calls, and a hot-patch hook may replace the body.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 券可用商品点击监听
 */
@NBSInstrumented
public final class CouponProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponProductAdapter adapter;
    final BaseProductInfo info;

    CouponProductClickListener(CouponProductAdapter adapter, BaseProductInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{
                view}, this, patchRedirect, false, 299, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The adapter's listener is read at click time and may be unset; then the click only
        // records instrumentation.
        if (adapter.clickListener != null) {
            adapter.clickListener.onProductClick(info);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
