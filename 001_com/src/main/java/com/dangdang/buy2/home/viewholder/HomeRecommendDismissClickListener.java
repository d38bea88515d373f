/*
 * Handles the dismiss control of a recommended product. A tap asks holder.clickListener to dismiss
 * the product bound at construction, and does nothing when no listener is set.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.component2.ProductDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HomeRecommendDismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    HomeRecommendDismissClickListener(final HomeRecommendVH holder, final ProductDetail item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A redirect reporting isSupported replaces the dismiss. Exit runs on that path too, so
        // the instrumentation calls stay matched.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12128,
                new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // clickListener is read at tap time, so a listener attached after this object is built is
        // still reached.
        if (holder.clickListener != null) {
            holder.clickListener.dismiss(item);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    final HomeRecommendVH holder;

    final ProductDetail item;
}
