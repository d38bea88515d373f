/*
 * Opens the target of a tapped order row. A non-empty group-buy URL wins outright; otherwise the
 * product detail page opens for the id that matches the row type.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.OrderItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ItemClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderItemsView owner;
    final OrderItem item;
    /**
     * Row type from createItemView: 0 is product, 1 is gift and 3 is exchange product. addItem
     * asks for types 0, 2 and 3, and the type 2 branch returns before any listener is attached.
     */
    final int type;

    ItemClickListener2(final OrderItemsView owner, final OrderItem item, final int type) {
        this.owner = owner;
        this.item = item;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 21729, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        //如果有团购url直接跳整个url
        if (!CommonUtils.isEmptyString(item.tuanUrl)) {
            UrlDispatcher.getInstance().route(owner.context, item.tuanUrl).start();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Any other type value misses every branch, so the click does nothing beyond the
        // instrumentation calls.
        if (type == 0) {
            //商品
            OrderItemsView.openProduct(owner, item.product_id);
        } else if (type == 1) {
            //赠品
            OrderItemsView.openProduct(owner, item.gift_product_id);
        } else if (type == 3) {
            OrderItemsView.openProduct(owner, item.exchange_product_id);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
