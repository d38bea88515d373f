package com.dangdang.buy2.product.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 打开回复页
 */
@NBSInstrumented
public final class ReviewReplyClickListener implements View.OnClickListener {
    /**
     * Robust patch hook consulted at the start of onClick.
     */
    public static ChangeQuickRedirect patchRedirect;
    final ProductCommentAdapter adapter;

    ReviewReplyClickListener(ProductCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17839, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The clicked view must be tagged with its ProductComment.
        ProductComment comment = (ProductComment)v.getTag();
        StringBuilder urlBuilder = new StringBuilder("reviewdetail://pid=").append(comment.product_id).append("&mpid=");
        urlBuilder.append(comment.main_product_id).append("&orderid=").append(comment.order_id);
        urlBuilder.append("&cpath=").append(comment.category_path).append("&custid=").append(comment.cust_id);
        // The fixed toreply=1 flag is placed before the comment id, which ends the route.
        urlBuilder.append("&toreply=1&commentid=").append(comment.comment_id);
        // route returns a builder whose setters chain, so page id and extra params must be set
        // before open is called.
        UrlDispatcher.getInstance().route(adapter.context, urlBuilder.toString()).setPageId(1010).setExtraParams("floor=单品评论里列表").open();
        NBSActionInstrumentation.onClickEventExit();
    }
}
