/*
 * Opens a fixed category page when the view is clicked, routing through UrlDispatcher with the
 * GiftCardAdapter's context.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GiftCardCategoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftCardAdapter adapter;

    GiftCardCategoryClickListener(GiftCardAdapter giftCardAdapter) {
        this.adapter = giftCardAdapter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 445, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The category URI is a constant, so every click leads to the same page. The adapter
            // is needed only for its mContext.
            UrlDispatcher.getInstance().route(this.adapter.mContext, "category://cid=4010415").navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
