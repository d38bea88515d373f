/*
 * Click handler that flips participation in a promotion for the holder's current cart item: it
 * reports the action, then sends cartListener a CartAddRequest carrying the inverted checked
 * state. With no cartItem nothing is reported or sent. Every path closes the instrumentation
 * bracket and reports the click.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.event.CartAddRequest;
import com.dangdang.buy2.cart.model.CartPromotion;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PromotionToggleClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final CartProductVH holder;
	final CartPromotion promotion;

	PromotionToggleClickListener(CartProductVH holder, CartPromotion promotion) {
		this.holder = holder;
		this.promotion = promotion;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9155, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            if (holder.cartItem != null) {
                // The extra names the action about to happen, so a checked promotion reports 取消
                // and an unchecked one 参加.
                String extra = promotion.checked ? "type=取消" : "type=参加";
                holder.reportStat(8818, extra);
                if (holder.cartListener != null) {
                    // The flag is sent as text: checked true gives "false", checked false gives
                    // "true".
                    holder.cartListener.showCartEvent(new CartAddRequest(holder.cartItem.cartItemId, String.valueOf(!promotion.checked)));
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
	}
}
