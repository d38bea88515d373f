/*
 * Opens the product page of a product's e-book edition on click. It builds the deep link from the
 * e-book's product id and routes it with the holder's context.
 */
package com.dangdang.buy2.comment.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class EbookClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final CommentDetailsVH detailsHolder;
    final BaseProductInfo product;

    EbookClickListener(CommentDetailsVH holder, BaseProductInfo info) {
        this.detailsHolder = holder;
        this.product = info;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that supports this call replaces the body. The exit hook runs on that path too,
        // which keeps instrumentation enter and exit balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9588, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Both product and its eBook must be non-null at click time, because the id is read
        // through both.
        UrlDispatcher.getInstance().route(detailsHolder.getContext(), DeepLinkUrls.productUrl(product.eBook.ebook_product_id)).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
