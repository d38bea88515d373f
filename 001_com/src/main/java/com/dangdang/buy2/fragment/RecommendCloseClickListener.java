/*
 * Hides the recommendation card when its close button is tapped, and first records the time of the
 * close. The time saved is the express info's serverTime, keyed by the fragment's orderId. Every
 * value comes through the owning RecommendCallback's fragment.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RecommendCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * This is the callback that built this listener; its fragment is the one whose card is hidden.
     */
    final RecommendCallback owner;

    RecommendCloseClickListener(RecommendCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 10966, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Saves the server-supplied time, not the device clock, for this order. The preference is
        // written before the card is hidden.
        AppPreferences.setExpressRecommendTime(this.owner.fragment.context, this.owner.fragment.orderId, this.owner.fragment.expressInfo.serverTime);
        // GONE also releases the card's space in the layout.
        ViewUtils.setVisibility(this.owner.fragment.exclusiveLayout, View.GONE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
