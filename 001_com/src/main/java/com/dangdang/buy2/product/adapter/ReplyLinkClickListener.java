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
public final class ReplyLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductCommentAdapter adapter;

    ReplyLinkClickListener(ProductCommentAdapter productCommentAdapter) {
        this.adapter = productCommentAdapter;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Tracking is entered first and exited on both return paths below.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported PatchProxy result skips navigation but still closes tracking.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21177, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The clicked view must carry its ProductComment as its tag. Fields are concatenated as
        // they are, so a null field appears as the text null inside the action.
        ProductComment productComment = (ProductComment) view.getTag();
        // opens the review detail page directly in reply mode
        UrlDispatcher.getInstance().resolveAction(this.adapter.context, "reviewdetail://pid=" + productComment.product_id + "&mpid=" + productComment.main_product_id + "&orderid=" + productComment.order_id + "&cpath=" + productComment.category_path + "&custid=" + productComment.cust_id + "&toreply=1&commentid=" + productComment.comment_id).setPageId(1010).setTrackParams("floor=单品评论里列表").start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
