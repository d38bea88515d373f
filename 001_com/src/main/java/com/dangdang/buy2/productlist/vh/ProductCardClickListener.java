/*
 * Handles clicks in a search product card, reading context and product data from the owning
 * NormalSearchProductVH. The clicked view picks the action: add to cart, open the shop, or open
 * the product. Paired instrumentation enter and exit calls wrap every click.
 */
package com.dangdang.buy2.productlist.vh;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductCardClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NormalSearchProductVH owner;

    ProductCardClickListener(NormalSearchProductVH ownerArg) {
        owner = ownerArg;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch proxy skips the whole handler, but the exit call still runs first to
        // close the event.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18047, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_add_cart) {
            // This guard uses the owner's patch redirect, so a supported result skips only the
            // cart block.
            if (!PatchProxy.proxy(new Object[0], owner, NormalSearchProductVH.changeQuickRedirect, false, 18046, new Class[0], Void.TYPE).isSupported) {
                // 加入购物车
                // 埋点
                DebugLog.logEventDetailed(owner.context, 1943, 4031, "", "",
                        0,
                        "itemid=" + owner.productInfo.id + TraceReporter.toHashTag(owner.productInfo.traceId));
                CartHelper.openAddCart(owner.context, owner.productInfo.id);
            }
        } else if (id == R.id.flex_shop_name) {
            // The shop name opens the shop link with no trace.
            UrlDispatcher.getInstance().route(owner.context, owner.productInfo.shopLinkUrl).start();
        } else if (view == owner.itemView) {
            UrlDispatcher.getInstance().route(owner.context, owner.productInfo.linkUrl)
                    .withTrace(TraceReporter.toHashTag(owner.productInfo.traceId))
                    .withSourceTrace(TraceReporter.toHashTag(owner.productInfo.traceId)).start();
        }
        // Runs on every non-patched path, pairing the enter call.
        NBSActionInstrumentation.onClickEventExit();
    }
}
