/*
 * On a long press of a recommended product, logs an event and then opens the feedback dialog. This
 * is the same flow as the feedback tap, but with its own log label.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.component2.ProductDetail;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HomeRecommendLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    HomeRecommendLongClickListener(final HomeRecommendVH holder, final ProductDetail item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(final View v) {
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        // When a redirect handles the call, its boolean result is returned as the long-press
        // outcome after the exit call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12130,
                new Class[]{View.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean handled = (boolean) result.result;
            NBSActionInstrumentation.onLongClickEventExit();
            return handled;
        }
        DebugLog.logEventDetailed(this.holder.getHolderContext(), 2002, 6_403, "", "", 0, "floor=呼啦啦反馈弹层#show=长按");
        holder.showFeedbackDialog(item);
        NBSActionInstrumentation.onLongClickEventExit();
        // Returning true consumes the long press, so Android does not also deliver a click when
        // the finger lifts.
        return true;
    }

    final HomeRecommendVH holder;

    final ProductDetail item;
}
