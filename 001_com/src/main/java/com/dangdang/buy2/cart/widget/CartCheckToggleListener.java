/*
 * Turns a click on whatever view it is attached to into a flip of the sticky view's checkbox,
 * bracketed by click instrumentation calls.
 */
package com.dangdang.buy2.cart.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CartCheckToggleListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartStickyView stickyView;

	CartCheckToggleListener(CartStickyView stickyView) {
		this.stickyView = stickyView;
	}

	@Override
	public final void onClick(View v) {NBSActionInstrumentation.onClickEventEnter(v,this);
		// When a patch handles the click, the exit call must still run so that every enter call
		// stays paired.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7830, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Flipping the box fires any change listener registered on it.
		this.stickyView.checkBox.toggle();
		NBSActionInstrumentation.onClickEventExit();
	}
}
