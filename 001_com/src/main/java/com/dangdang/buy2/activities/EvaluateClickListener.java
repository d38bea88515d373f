/*
 * Click handler attached by LogisticsQueryListener.onEvaluateEnabled. It logs an event and starts
 * DeliveryPersonEvaluateActivity with the order id, delivery company and phone number. Because a
 * fresh listener replaces the old one on every onEvaluateEnabled call, the company and tel sent
 * are those of the most recent call.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class EvaluateClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LogisticsQueryListener outer;
	/**
	 * Captured once in the constructor and never changed; the outer listener swaps in a new
	 * instance to carry different values.
	 */
	final String company;
	final String tel;

	EvaluateClickListener(LogisticsQueryListener outer, String company, String tel) {
		this.outer = outer;
		this.company = company;
		this.tel = tel;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3721,
				new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
		} else {
			// Logging comes first, so the event is recorded even if startActivity throws.
			DebugLog
					.logEventDetailed(this.outer.activity.mContext, this.outer.activity.getPageID(), 6832, "", "", 0, "");
			Intent intent = new Intent(this.outer.activity.mContext, DeliveryPersonEvaluateActivity.class);
			// Unlike company and tel, orderId is taken from the activity when the click happens.
			intent.putExtra("orderId", this.outer.activity.orderId);
			intent.putExtra("company", this.company);
			intent.putExtra("tel", this.tel);
			this.outer.activity.mContext.startActivity(intent);
			NBSActionInstrumentation.onClickEventExit();
		}
	}
}
