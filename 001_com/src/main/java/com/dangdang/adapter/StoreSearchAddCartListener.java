/*
 * Handles an add-to-cart tap on a store search result. An enabled item is converted to a product
 * and passed to the adapter's cart listener. Any other button state shows a toast instead.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.ModelStoreSearch;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StoreSearchAddCartListener implements View.OnClickListener {
    final NewStoreSearchAdapter adapter;
    final ModelStoreSearch.ModelStoreSearchItem item;
    public static ChangeQuickRedirect changeRedirect;

    StoreSearchAddCartListener(NewStoreSearchAdapter newstoresearchadapter, ModelStoreSearch.ModelStoreSearchItem modelstoresearchitem) {
        super();
        this.adapter = newstoresearchadapter;
        this.item = modelstoresearchitem;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 753, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // 加入购物车前检查按钮状态，不等于1时给出Toast提示
        if (item.add_cart_button_enabled == 1) {
            // If the adapter has no cartListener set, a tap on an enabled item does nothing.
            if (adapter.cartListener != null) {
                adapter.cartListener.onAddCart(adapter.converToProduct(item));
            }
        } else {
            // The item's own add_cart_tips text is preferred. A null or empty tip falls back to a
            // fixed message saying the item cannot be added to the cart.
            if (!TextUtils.isEmpty(item.add_cart_tips)) {
                ToastManager.getInstance(adapter.mContext).showText(item.add_cart_tips);
            } else {
                ToastManager.getInstance(adapter.mContext).showText("无法加入购物车");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
