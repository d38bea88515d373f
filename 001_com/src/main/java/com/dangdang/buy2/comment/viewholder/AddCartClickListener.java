/*
 * Handles a click by routing to the add-to-cart deep link for one product. It puts the product id
 * in a Bundle, adds a fixed type query, and uses the holder's context for navigation.
 */
package com.dangdang.buy2.comment.viewholder;

import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AddCartClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final CommentDetailsVH detailsHolder;
    final BaseProductInfo product;

    AddCartClickListener(CommentDetailsVH holder, BaseProductInfo info) {
        this.detailsHolder = holder;
        this.product = info;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When an installed patch supports this call, the body is skipped. The exit hook still
        // runs on that path, so every enter stays paired with an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9589, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Bundle bundle = new Bundle();
        // Reads product.id at click time, so the product given to the constructor must be non-null
        // when the click arrives.
        bundle.putString("product_id", product.id);
        UrlDispatcher.getInstance().route(detailsHolder.getContext(), "addcart://").withBundle(bundle).withQuery("type=\u5355\u54c1\u52a0\u8d2d").start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
