/*
 * Reports a click on the attached view to the sticky view's shop action listener as a
 * free-shipping click; unlike the other shop listeners here, no merchant travels with this event.
 */
package com.dangdang.buy2.cart.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CartPromotionClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartStickyView stickyView;

	CartPromotionClickListener(CartStickyView stickyView) {
		this.stickyView = stickyView;
	}

	@Override
	public final void onClick(View v) {NBSActionInstrumentation.onClickEventEnter(v,this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7832, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// A null listener means the click is ignored, but the instrumentation exit below still
		// runs.
		if (this.stickyView.shopActionListener != null) {
			this.stickyView.shopActionListener.onFreeShippingClick();
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
