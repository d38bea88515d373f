/*
 * Listener that the report fragment calls when a complaint has been submitted. It marks the
 * activity's stored report as already reported and switches the complaint icon to the
 * have-complained image.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.buy2.fragment.LogisticsReportFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LogisticsReportCallback implements LogisticsReportFragment.ReportListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LogisticsReportClickListener outer;

	LogisticsReportCallback(LogisticsReportClickListener outer) {
		this.outer = outer;
	}

	@Override
	public final void onReportDone() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3716,
				new Class[0], Void.TYPE).isSupported) {
			// reportInfo must be non-null here. Once the flag is true and result is still null,
			// the next LogisticsReportClickListener click fetches details first.
			this.outer.activity.reportInfo.isAlreadyReported = true;
			this.outer.activity.complainView.setImageResource(R.drawable.logistics_have_complain_logo);
		}
	}
}
