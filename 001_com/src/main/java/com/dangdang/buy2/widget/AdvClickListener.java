/*
 * Handles a tap on a suggested product that carries ad data. It records the product's ad URL and
 * ad id, then opens the product page for that product's id through the adapter's outer context.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.helper.AdvHelper;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AdvClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;
    final IndexViewMainFivePlus.SuggestProductAdapter adapter;
    final BaseProductInfo.IndexSuggestProduct product;

    AdvClickListener(IndexViewMainFivePlus.SuggestProductAdapter outer, BaseProductInfo.IndexSuggestProduct product) {
        this.adapter = outer;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch in redirector supports this method, the patch has already run, so
        // the body is skipped. The exit call still runs so that it pairs with onClickEventEnter.
        if (PatchProxy.proxy(new Object[]{v}, this, redirector, false, 21464, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Ad ids are saved before the page is opened.
        AdvHelper.recordAdvIds(this.product.adv_url, this.product.adv_id);
        PageNavigator.openPageFull(this.adapter.outer.context, NormalActivity.generateProductAction(this.product.id), 1502, "1002", "");
        NBSActionInstrumentation.onClickEventExit();
    }
}
