/*
 * Forwards a tap on a long-comment view to MagicProductLongCommentAdapter.handleCommentClick,
 * together with the ProductComment stored as the view's default tag. What the tap actually does is
 * left to the adapter.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;

import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LongCommentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicProductLongCommentAdapter adapter;
    LongCommentClickListener(MagicProductLongCommentAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 18032, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // Reads the default tag, unlike CommunityClickListener's keyed tag. A view whose tag is
        // not a ProductComment fails at this cast with ClassCastException, while a missing tag
        // passes null on to the adapter.
        ProductComment productComment =(ProductComment)paramView.getTag();
        this.adapter.handleCommentClick(paramView, productComment);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
