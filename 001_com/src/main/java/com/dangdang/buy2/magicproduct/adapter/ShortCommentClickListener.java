package com.dangdang.buy2.magicproduct.adapter;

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
public final class ShortCommentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicProductShortCommentAdapter adapter;

    ShortCommentClickListener(MagicProductShortCommentAdapter magicProductShortCommentAdapter) {
        this.adapter = magicProductShortCommentAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18067, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The view's tag must be a ProductComment. If the tag is missing, the field reads
            // below throw.
            ProductComment productComment = (ProductComment) view.getTag();
            String str = "reviewdetail://pid=" + productComment.product_id + "&mpid=" + productComment.main_product_id + "&orderid=" + productComment.order_id + "&cpath=" + productComment.category_path + "&custid=" + productComment.cust_id + "&toreply=0&commentid=" + productComment.comment_id;
            // Page id 1010 and the floor extra are sent along with the dispatch.
            UrlDispatcher.getInstance().resolveAction(this.adapter.context, str).withPageId(1010).withExtra("floor=单品评论里列表").dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
