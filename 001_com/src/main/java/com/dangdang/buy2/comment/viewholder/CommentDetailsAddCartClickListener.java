package com.dangdang.buy2.comment.viewholder;

import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommentDetailsAddCartClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Captured at construction and never refreshed, so a holder rebound to another product needs a
     * new listener to send the right id.
     */
    final BaseProductInfo product;
    final CommentDetailsVH holder;

    CommentDetailsAddCartClickListener(CommentDetailsVH commentDetailsVH, BaseProductInfo productInfo) {
        this.holder = commentDetailsVH;
        this.product = productInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11319, new Class[]{View.class}, Void.TYPE).isSupported) {
            Bundle bundle = new Bundle();
            // product is dereferenced without a check, so it must be non-null when the listener is
            // built.
            bundle.putString("product_id", this.product.id);
            // setExtras and setTrackParams are chained before execute, which is the call that
            // dispatches the action.
            UrlDispatcher.getInstance().resolveAction(this.holder.getContext(), "addcart://").setExtras(bundle).setTrackParams("type=单品加购").execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
