/*
 * Shows the product's tipText as a toast when the view is tapped, using the context of the
 * ShopProductAdapter passed in at construction; nothing is routed or requested here.
 */
package com.dangdang.buy2.shop.adapter;

import android.view.View;

import com.dangdang.buy2.shop.model.item.ShopProductItem;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击后以提示显示商品的文字
 */
@NBSInstrumented
public final class CollectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopProductAdapter adapter;
    final ShopProductItem product;

    CollectClickListener(ShopProductAdapter adapter, ShopProductItem product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch installed in patchRedirect can replace the click, and the exit call keeps the
        // instrumentation enter and exit paired on that early return.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 19311, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        ToastManager.getInstance(adapter.context).showText(product.tipText);
        NBSActionInstrumentation.onClickEventExit();
    }
}
