/*
 * Reports a click on the price-drop bar to the CartPriceReduceBarVH listener through onBarClick.
 * Unlike CartPriceItemClickListener, it carries no entry and saves no tip time. A null listener
 * makes the click a no-op apart from tracking.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 降价提醒栏点击监听器
 *
 */
@NBSInstrumented
public final class CartPriceReduceClickListener implements View.OnClickListener {
    /**
     * 修复补丁用
     */
    public static ChangeQuickRedirect redirector;
    /**
     * The holder is read at click time for its current listener, so a listener set after
     * construction still gets the call.
     */
    final CartPriceReduceBarVH priceReduceBarViewHolder;

    /**
     * 构造器
     *
     * @param priceReduceBarViewHolder 降价提醒的ViewHolder
     */
    CartPriceReduceClickListener(CartPriceReduceBarVH priceReduceBarViewHolder) {
        this.priceReduceBarViewHolder = priceReduceBarViewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supporting patch redirector replaces the callback, and the click is still closed in
        // both trackers.
        if (PatchProxy.proxy(new Object[]{v}, this, redirector, false, 9146, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (this.priceReduceBarViewHolder.listener != null) {
            this.priceReduceBarViewHolder.listener.onBarClick();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
