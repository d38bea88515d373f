/*
 * Turns a tap on the sticky header's check area into a checkbox toggle. Because the toggle goes
 * through the CheckBox itself, its change listener then reports the new state; after bindItem,
 * that listener is a CartStickyCheckListener.
 */
package com.dangdang.buy2.cart.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CartStickyToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final CartStickyView stickyView;

    CartStickyToggleClickListener(CartStickyView cartStickyView) {
        this.stickyView = cartStickyView;
    }

    @Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Every exit path, including this early one, calls onClickEventExit and trackViewOnClick,
        // so the enter call is always matched.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 9214, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
        }
        this.stickyView.checkBox.toggle();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
