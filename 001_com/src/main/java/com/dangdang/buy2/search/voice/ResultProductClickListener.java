/*
 * Opens the product detail page for one entry in the voice-search result list when its view is
 * clicked. The adapter supplies the Context, and the product's id builds the action handed to
 * PageNavigator.
 */
package com.dangdang.buy2.search.voice;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ResultProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchVoiceResultActivity.ProductAdapter adapter;
    final BaseProductInfo product;

    ResultProductClickListener(SearchVoiceResultActivity.ProductAdapter productAdapter, BaseProductInfo baseProductInfo) {
        this.adapter = productAdapter;
        this.product = baseProductInfo;
    }

    public final void onClick(View view) {
        // Every exit path must call onClickEventExit to pair with this enter call, which is why
        // the early return repeats it.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18805, new Class[]{View.class}, Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The product and adapter are fixed at construction, so each list row needs its own
        // listener instance.
        PageNavigator.openPage(this.adapter.getContext(), NormalActivity.generateProductAction(this.product.id));
        NBSActionInstrumentation.onClickEventExit();
    }
}
