/*
 * Click handler for a promotion entry that records a stat event with extra "promotion=new" through
 * the holder, then asks cartListener to showStock for the section header given at construction.
 * The stat is reported even when no listener is set. Every path closes the instrumentation bracket
 * and reports the click.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.model.CartSectionHeader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PromotionNewClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final CartProductVH holder;
	final CartSectionHeader promotion;

	PromotionNewClickListener(CartProductVH holder, CartSectionHeader promotion) {
		this.holder = holder;
		this.promotion = promotion;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9156, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            holder.reportStat(8817, "promotion=new");
            // This null check covers holders bound without a listener; in that case only the stat
            // goes out.
            if (holder.cartListener != null) {
                holder.cartListener.showStock(promotion);
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
	}
}
