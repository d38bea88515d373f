/*
 * Opens the freight rule page on a click. The fragment's feeRule string is used as a route target
 * for UrlDispatcher, and the click is then logged.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DeliveryWayFreightRuleListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final DeliveryWayFragment fragment;
	DeliveryWayFreightRuleListener(DeliveryWayFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8418, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// If CommonUtils.isEmptyString reports feeRule as empty, the click does nothing: no
		// navigation and no log entry.
		if (!CommonUtils.isEmptyString(fragment.feeRule)) {
			// Routing uses fragment.context while the log call below uses getContext(). Both come
			// from the same fragment.
			UrlDispatcher.getInstance().route(fragment.context, fragment.feeRule).start();
			DebugLog.logEventDetailed(fragment.getContext(), 2213, 7521,"","",0,
							"floor="+ "配送方式"
							+"#type="+"运费规则");
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
