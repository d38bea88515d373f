/*
 * Receives query results from LogisticsQueryFragment and writes them into LogisticsQueryActivity.
 * onEvaluateEnabled shows or hides the evaluate button container and wires the evaluation button
 * to an EvaluateClickListener. onReportInfo stores the complaint status and picks the complaint
 * icon. Both touch the activity's views, so they need to run on the UI thread after those views
 * exist.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.buy2.fragment.LogisticsQueryFragment;
import com.dangdang.model.LogisticsReportInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LogisticsQueryListener implements LogisticsQueryFragment.QueryListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LogisticsQueryActivity activity;

	LogisticsQueryListener(LogisticsQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onEvaluateEnabled(boolean enabled, String company, String tel) {
		byte enabledFlag = (byte) (enabled ? 1 : 0);
		if (!PatchProxy
				.proxy(new Object[]{enabledFlag, company, tel}, this, changeQuickRedirect, false, 3719,
						new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)
				.isSupported) {
			byte visibility;
			if (enabled) {
				// 0 is View.VISIBLE and 8 is View.GONE, so a disabled state removes the container
				// from layout rather than leaving a blank gap.
				visibility = 0;
			} else {
				visibility = 8;
			}

			this.activity.evaluateBtnContainer.setVisibility(visibility);
			// The listener is replaced on every call, even while the container is hidden, so the
			// button carries the latest company and tel.
			this.activity.findViewById(R.id.btn_go_to_evaluation)
					.setOnClickListener(new EvaluateClickListener(this, company, tel));
		}
	}

	@Override
	public final void onReportInfo(LogisticsReportInfo info) {
		if (!PatchProxy
				.proxy(new Object[]{info}, this, changeQuickRedirect, false, 3720,
						new Class[]{LogisticsReportInfo.class}, Void.TYPE)
				.isSupported) {
			// A null info is ignored; reportInfo, the icon and its visibility keep their earlier
			// state.
			if (info != null) {
				this.activity.reportInfo = info;
				if (this.activity.reportInfo.isAlreadyReported) {
					this.activity.complainView.setImageResource(R.drawable.logistics_have_complain_logo);
				} else {
					this.activity.complainView.setImageResource(R.drawable.logistics_complain_logo);
				}

				// The complaint view becomes visible only once a non-null report has arrived.
				this.activity.complainView.setVisibility(0);
			}
		}
	}
}
