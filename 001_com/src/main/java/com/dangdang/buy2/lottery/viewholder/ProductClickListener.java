/*
 * Handles a tap on a flash-sale row by routing to that product's page through UrlDispatcher. It
 * uses the Context of the outer FlashSaleProductVH, reached through adapter.vh.
 * FlashSaleProductAdapter creates one listener for each bound row.
 */
package com.dangdang.buy2.lottery.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.SecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 秒杀商品的点击事件：跳转到商品页
 */
@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final FlashSaleProductVH.FlashSaleProductAdapter adapter;

    final SecondKillProductInfo product;

    ProductClickListener(FlashSaleProductVH.FlashSaleProductAdapter adapter, SecondKillProductInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as supported, navigation is skipped, but
        // onClickEventExit still runs to pair with the enter call.
        if (PatchProxy.proxy(new Object[]{v},
                this,
                patchRedirect,
                false,
                14936, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        UrlDispatcher.getInstance()
                .route(adapter.vh.context, "product://pid=" + product.product_id)
                .navigate();
        NBSActionInstrumentation.onClickEventExit();

    }
}
