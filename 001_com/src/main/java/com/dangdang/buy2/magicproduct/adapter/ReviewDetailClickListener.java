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
public final class ReviewDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicProductLongCommentAdapter adapter;
    ReviewDetailClickListener(MagicProductLongCommentAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 18033, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // The view must carry a ProductComment as its default tag; a missing tag fails on the
        // first field read.
        ProductComment productComment = (ProductComment)paramView.getTag();
        String category_path = productComment.category_path;
        String cust_id = productComment.cust_id;
        String order_id = productComment.order_id;
        String product_id = productComment.product_id;
        String main_product_id = productComment.main_product_id;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("reviewdetail://pid=");
        stringBuilder.append(product_id);
        stringBuilder.append("&mpid=");
        stringBuilder.append(main_product_id);
        stringBuilder.append("&orderid=");
        stringBuilder.append(order_id);
        stringBuilder.append("&cpath=");
        stringBuilder.append(category_path);
        stringBuilder.append("&custid=");
        stringBuilder.append(cust_id);
        // toreply and islong are fixed at 1 for every comment opened here.
        stringBuilder.append("&toreply=1&islong=1&commentid=");
        stringBuilder.append(productComment.comment_id);
        // Uses the adapter's mContext field directly, whereas CommunityClickListener goes through
        // getContext().
        UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, stringBuilder.toString()).setPageId(1010).setExtraParams("floor=单品评论里列表").start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
