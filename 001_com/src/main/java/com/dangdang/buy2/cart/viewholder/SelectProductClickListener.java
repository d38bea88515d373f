/*
 * Click handler that passes the holder's current cartItem to cartListener.showPoint when the item
 * is available. The patched path and the normal path both close the instrumentation bracket and
 * report the click to Sensors Analytics.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SelectProductClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final CartProductVH holder;

	SelectProductClickListener(CartProductVH holder) {
		this.holder = holder;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9159, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // All three conditions must hold: an item is bound, unavailable is false and a
            // listener is set. An unavailable item is ignored silently, and only the tracking is
            // recorded.
            if (holder.cartItem != null && !holder.cartItem.unavailable && holder.cartListener != null) {
                holder.cartListener.showPoint(holder.cartItem);
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
	}
}
