/*
 * When the feedback control of a recommended product is tapped, logs a detailed event and then
 * opens the feedback dialog for the bound product.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.component2.ProductDetail;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HomeRecommendFeedbackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    HomeRecommendFeedbackClickListener(final HomeRecommendVH holder, final ProductDetail item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12127,
                new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The event is logged with the holder's context, the constants 2002 and 6403, empty
        // strings, 0 and a fixed floor label. The long-press listener logs the same constants with
        // a different label.
        DebugLog.logEventDetailed(this.holder.getHolderContext(), 2002, 6_403, "", "", 0, "floor=呼啦啦反馈弹层#show=点击");
        holder.showFeedbackDialog(item);
        NBSActionInstrumentation.onClickEventExit();
    }

    final HomeRecommendVH holder;

    final ProductDetail item;
}
