/*
 * Handles taps on a product's favorite count in the recommendation list. It first stores the
 * tapped product as the adapter's selectedProduct. If the user is logged in, it calls toggleWish.
 * Otherwise it posts the tapped position on the EventBus and opens the login screen for a result
 * with request code 4132. The instrumentation enter and exit calls are paired on both return
 * paths.
 */
package com.dangdang.discovery.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.discovery.model.ClickPosition;
import com.dangdang.discovery.model.RecommendProduct;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public final class WishClickListener implements View.OnClickListener {
    final RecommendProduct product;
    final RecommendProductAdapter adapter;
    final int position;

    WishClickListener(RecommendProductAdapter adapter, RecommendProduct product, int position) {
        this.adapter = adapter;
        this.product = product;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25756, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // This must come before toggleWish, because toggleWish chooses add or remove from
        // selectedProduct, not from its arguments.
        adapter.selectedProduct = product;

        if (AppPreferences.isUserLoggedIn(adapter.context)) {
            adapter.toggleWish(adapter.context, position);
        } else {
            // The tapped position is posted before routing, so any subscriber to ClickPosition
            // receives it before the login screen opens.
            ClickPosition clickPosition = new ClickPosition();
            clickPosition.position = position;
            EventBus.getDefault().post(clickPosition);
            // Request code 4132 marks this login result for whoever handles the returning result.
            UrlDispatcher.getInstance().route(adapter.context, "login://").
                    startForResult(4132);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
