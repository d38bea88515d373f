/*
 * Complaint-view click handler for LogisticsQueryActivityB. It prepares a LogisticsReportFragment
 * with a LogisticsReportCallbackB. It shows the fragment directly unless the order is already
 * reported without loaded details. In that case it first runs LogisticsReportDetailRequest and
 * leaves showing the fragment to LogisticsReportRequestCallbackB.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.fragment.LogisticsReportFragment;
import com.dangdang.request.LogisticsReportDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LogisticsReportClickListenerB implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LogisticsQueryActivityB activity;

	LogisticsReportClickListenerB(LogisticsQueryActivityB activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3728,
				new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
		} else {
			LogisticsReportFragment fragment = new LogisticsReportFragment();
			// Set before choosing a path, so the fragment can signal completion in both cases.
			fragment.setReportListener(new LogisticsReportCallbackB(this));
			// an existing report without loaded details is fetched before the fragment is shown
			if (this.activity.reportInfo != null && this.activity.reportInfo.isAlreadyReported && this.activity.reportInfo.result == null) {
				// Example: isAlreadyReported true and result null starts this fetch; once result
				// is filled, the next click shows the fragment immediately. When reportInfo is
				// null, the direct path is taken.
				LogisticsReportDetailRequest request = new LogisticsReportDetailRequest(this.activity.mContext, this.activity.orderId);
				request.asyncRequest(new LogisticsReportRequestCallbackB(this, request, fragment));
			} else {
				this.activity.showReportFragment(fragment);
			}

			NBSActionInstrumentation.onClickEventExit();
		}
	}
}
