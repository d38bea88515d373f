/*
 * Routes a click on a product row's action views by the view's Integer tag. Tag 0 opens the
 * product page through UrlDispatcher, 1 adds the product to the cart, and 2 opens a URL stored as
 * a String tag under the key Integer.MAX_VALUE. Items marked hidden hand the click to the holder's
 * itemClickListener instead.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CollectActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CollectProductVH holder;

    CollectActionClickListener(CollectProductVH vh) {
        holder = vh;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // When PatchProxy reports the call as supported, the redirected body has already run, so
        // this one is skipped. Every return path calls onClickEventExit to pair with the enter
        // call above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9347, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (holder.item.hidden) {
            holder.itemClickListener.onClick(v);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Views with no Integer tag, or with a tag other than 0, 1 or 2, do nothing beyond the
        // instrumentation calls.
        if (v.getTag() != null && (v.getTag() instanceof Integer)) {
            switch (((Integer) v.getTag()).intValue()) {
                case 0:
                    UrlDispatcher.getInstance().route(holder.context, DeepLinkUrls.productUrl(holder.item.productId)).withViewType(holder.item.viewType).open();
                    break;
                case 1:
                    CartHelper.addToCart(holder.context, holder.item.productId);
                    break;
                case 2:
                    // Both the presence and the type of the keyed tag are checked, so a missing or
                    // non-String URL tag makes the click a no-op.
                    if (v.getTag(Integer.MAX_VALUE) != null && (v.getTag(Integer.MAX_VALUE) instanceof String)) {
                        UrlDispatcher.getInstance().route(holder.context, (String) v.getTag(Integer.MAX_VALUE)).withViewType(holder.item.viewType).open();
                        break;
                    }
                    break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
