/*
 * Opens the detail page of a short comment in reply mode. The comment read from the clicked view's
 * tag is turned into a reviewdetail link and dispatched with request code 1010. NBS and Sensors
 * calls wrap both return paths.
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
public final class ShortCommentReplyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MagicProductShortCommentAdapter adapter;

    ShortCommentReplyClickListener(MagicProductShortCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // With a Robust patch installed, the patch handles the click, and the early return still
        // closes the NBS event and reports the click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18066, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The plain tag must hold a ProductComment; a null tag throws on the next line when its
        // fields are read.
        ProductComment info = (ProductComment) view.getTag();
        // toreply=1 opens the page ready for a reply, and there is no islong parameter, unlike the
        // long-comment link with toreply=0&islong=1. Null fields appear as the text "null".
        String change = "reviewdetail://pid=" + info.product_id + "&mpid=" + info.main_product_id + "&orderid=" + info.order_id + "&cpath=" + info.category_path + "&custid=" + info.cust_id + "&toreply=1&commentid=" + info.comment_id;
        // The context comes from the adapter's context field, and request code 1010 matches the
        // long-comment listener.
        UrlDispatcher.getInstance().resolveAction(adapter.context, change).setRequestCode(1010).setTrackParams("floor=\u5355\u54c1\u8bc4\u8bba\u91cc\u5217\u8868").start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
