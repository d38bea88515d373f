/*
 * Closes its MenuPopupWindow when clicked; MenuPopupWindow attaches it to the menu's root view, so
 * taps on the area around the items close the menu. The NBS calls bracket the click, with the exit
 * call made on both return paths.
 */
package com.dangdang.buy2.bookshelf.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MenuPopupWindow popup;
	
	DismissClickListener(MenuPopupWindow popup) {
		this.popup = popup;
	}
	
	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7103, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		popup.dismiss();

		NBSActionInstrumentation.onClickEventExit();
	}
}
