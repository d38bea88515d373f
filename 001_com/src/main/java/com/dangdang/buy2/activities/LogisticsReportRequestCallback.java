/*
 * Completes the deferred path of LogisticsReportClickListener. When the detail request succeeds
 * with a report, it copies the report's result into the activity's reportInfo, refreshes the
 * complaint icon and shows the fragment that was waiting.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.buy2.fragment.LogisticsReportFragment;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.LogisticsReportDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LogisticsReportRequestCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LogisticsReportClickListener outer;
	final LogisticsReportDetailRequest request;
	final LogisticsReportFragment fragment;

	LogisticsReportRequestCallback(LogisticsReportClickListener outer, LogisticsReportDetailRequest request, LogisticsReportFragment fragment) {
		this.outer = outer;
		this.request = request;
		this.fragment = fragment;
	}

	@Override
	public final void callBack() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3717,
				new Class[0], Void.TYPE).isSupported) {
			// A failed check or a null report does nothing, so the fragment is not shown for that
			// click.
			if (this.request.checkResponse() && this.request.getReport() != null) {
				// A non-null result makes later clicks skip the request. reportInfo itself is
				// expected non-null, as the click path checked it before sending.
				this.outer.activity.reportInfo.result = this.request.getReport().result;
				if (this.outer.activity.reportInfo.isAlreadyReported) {
					this.outer.activity.complainView.setImageResource(R.drawable.logistics_have_complain_logo);
				}

				this.outer.activity.showReportFragment(this.fragment);
			}
		}
	}
}
