/*
 * Opens the detail page of a long comment when its view is clicked. The comment comes from the
 * view's tag and is turned into a reviewdetail link, which the app's URL dispatcher then opens
 * with request code 1010. The NBS enter call is matched by an exit call and a Sensors click report
 * on both return paths.
 */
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
public final class LongCommentClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MagicProductLongCommentAdapter adapter;

    LongCommentClickListener2(MagicProductLongCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a Robust patch takes over onClick, the early return still closes the NBS event and
        // reports the click, keeping the enter and exit calls paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18034, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The view's plain tag must hold a ProductComment: any other type throws
        // ClassCastException here, and a null tag fails on the next line.
        ProductComment info = (ProductComment) view.getTag();
        String change = "reviewdetail://pid=" + info.product_id + "&mpid=" + info.main_product_id + "&orderid=" + info.order_id + "&cpath=" + info.category_path + "&custid=" + info.cust_id + "&toreply=0&islong=1&commentid=" + info.comment_id;
        // Request code 1010 is the same one the short-comment reply listener uses.
        UrlDispatcher.getInstance().resolveAction(adapter.mContext, change).setRequestCode(1010).setTrackParams("floor=\u5355\u54c1\u8bc4\u8bba\u91cc\u5217\u8868").start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
