/*
 * Handles a click on a recommended product in TipActivity. Each instance is bound to one Reco. A
 * click logs an event, then routes to the product action built from that Reco's id.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RecommendProductClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final TipActivity activity;
	final BaseProductInfo.Reco reco;

	RecommendProductClickListener(TipActivity activity,
			BaseProductInfo.Reco reco) {
		this.activity = activity;
		this.reco = reco;
	}

	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// If a patch is installed for this method, PatchProxy runs it instead and the original
		// body is skipped. Every return path calls onClickEventExit to pair with the
		// onClickEventEnter above.
		if (PatchProxy.proxy(new Object[] { view }, this,
				changeQuickRedirect, false, 5630, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Logging comes before routing, so the event is recorded even when the route then fails.
		DebugLog.logEvent(this.activity, 1038, 4400, "", 0, 0);
		UrlDispatcher.getInstance().route(this.activity,
				NormalActivity.generateProductAction(this.reco.id)).start();
		NBSActionInstrumentation.onClickEventExit();
	}
}
