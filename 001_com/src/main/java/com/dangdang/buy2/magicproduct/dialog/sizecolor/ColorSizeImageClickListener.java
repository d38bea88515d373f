/*
 * Forwards a click on the product image view holder to the owner's clickListener when one is set.
 * Each click is wrapped in NBSActionInstrumentation enter and exit calls, and a Robust patch can
 * take over the click.
 */
package com.dangdang.buy2.magicproduct.dialog.sizecolor;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ColorSizeImageClickListener implements android.view.View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ColorSizeProductImageVH owner;

	ColorSizeImageClickListener(ColorSizeProductImageVH owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view,this);
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 15406,
				new Class[] { View.class }, Void.TYPE).isSupported) {
			// Exit runs on this early return as well, so every enter has a matching exit.
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// A click does nothing when no listener is set.
		if (null != owner.clickListener) {
			owner.clickListener.onClick(view);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
