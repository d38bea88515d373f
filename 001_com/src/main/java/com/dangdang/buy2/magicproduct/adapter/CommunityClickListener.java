/*
 * Opens the community page of a comment's author when a view holding that comment is tapped. The
 * ProductComment is read from the view's tag stored under key 2147483647, which must be set on the
 * view before the click. Anonymous comments do nothing.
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
public final class CommunityClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicProductLongCommentAdapter adapter;
    CommunityClickListener(MagicProductLongCommentAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 18031, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // Uses the keyed tag, not the default tag read by LongCommentClickListener and
        // ReviewDetailClickListener, so one view can carry both.
        ProductComment productComment = (ProductComment)paramView.getTag(2147483647);
        // Only the exact string "1" counts as anonymous. Any other value, including null,
        // continues to navigation.
        if ("1".equals(productComment.is_anonymous)) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        String cust_id = productComment.cust_id;
        UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), "mycommunity://cust_id=" + cust_id).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
