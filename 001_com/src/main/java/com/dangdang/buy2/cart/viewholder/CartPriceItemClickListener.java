/*
 * When a price-drop entry is clicked, saves that entry's tipTime through
 * CartHelper.setReduceTipTime, then hands the entry to the bar holder's listener via onItemClick.
 * The item is stored as a CartItem but read as a CartPriceReduceItem, so it must be built with
 * that subtype or the cast throws ClassCastException.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.cart.model.CartItem;
import com.dangdang.buy2.cart.model.CartPriceReduceItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 降价提醒项点击监听器，记录提示时间并通知降价提醒栏的监听者
 *
 */
@NBSInstrumented
public final class CartPriceItemClickListener implements View.OnClickListener {
    /**
     * 修复补丁用
     */
    public static ChangeQuickRedirect redirector;
    final CartPriceReduceBarVH priceReduceBarViewHolder;
    /**
     * The entry is passed back unchanged to onItemClick.
     */
    final CartItem priceReduceAction;

    /**
     * 构造器
     *
     * @param priceReduceBarViewHolder 降价提醒的ViewHolder
     * @param priceReduceAction        降价提醒的消息体
     */
    CartPriceItemClickListener(CartPriceReduceBarVH priceReduceBarViewHolder, CartItem priceReduceAction) {
        this.priceReduceBarViewHolder = priceReduceBarViewHolder;
        this.priceReduceAction = priceReduceAction;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supporting patch redirector skips both the save and the callback, and tracking still
        // exits.
        if (PatchProxy.proxy(new Object[]{v}, this, redirector, false, 9147, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The tip time is stored before the listener runs, and it is stored even when the listener
        // is null.
        CartHelper.setReduceTipTime(this.priceReduceBarViewHolder.context, ((CartPriceReduceItem) this.priceReduceAction).tipTime);
        if (this.priceReduceBarViewHolder.listener != null) {
            this.priceReduceBarViewHolder.listener.onItemClick(this.priceReduceAction);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
