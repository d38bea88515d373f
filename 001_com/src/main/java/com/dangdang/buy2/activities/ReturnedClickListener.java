/*
 * Title-button click handler for when the seller list holds two or more applies. It opens the
 * returned route through UrlDispatcher, using the activity's mContext.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReturnedClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AfterSaleCallback outer;

    ReturnedClickListener(AfterSaleCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The exit call runs on both paths, keeping the instrumentation pair balanced when the
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5105, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // This uses open with no track string, unlike the product route in
        // GuessItemClickListener2, which uses openWithTrack.
        UrlDispatcher.getInstance().route(this.outer.activity.mContext, "returned://").open();
        NBSActionInstrumentation.onClickEventExit();
    }
}
