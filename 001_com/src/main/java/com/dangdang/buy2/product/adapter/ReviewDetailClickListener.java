package com.dangdang.buy2.product.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReviewDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductCommentAdapter adapter;

    ReviewDetailClickListener(ProductCommentAdapter productCommentAdapter) {
        this.adapter = productCommentAdapter;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported PatchProxy result skips navigation but still closes tracking, keeping enter
        // and exit paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21178, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The view's tag must be the ProductComment for the tapped row, because its ids, order id,
        // category path and customer id become query fields of the action.
        ProductComment productComment = (ProductComment) view.getTag();
        UrlDispatcher.getInstance().resolveAction(this.adapter.context, "reviewdetail://pid=" + productComment.product_id + "&mpid=" + productComment.main_product_id + "&orderid=" + productComment.order_id + "&cpath=" + productComment.category_path + "&custid=" + productComment.cust_id + "&toreply=0&commentid=" + productComment.comment_id).setPageId(1010).setTrackParams("floor=单品评论里列表").start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
