/*
 * Receives delivery and report data from LogisticsQueryFragmentB and updates
 * LogisticsQueryActivityB. onDeliveryCompany hides the evaluate button container and attaches a
 * CouponEvaluateClickListener carrying the company and phone number. onReportLoaded records the
 * complaint status and shows the matching complaint icon.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.fragment.LogisticsQueryFragmentB;
import com.dangdang.model.LogisticsReportInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LogisticsQueryListenerB implements LogisticsQueryFragmentB.DeliveryInfoListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LogisticsQueryActivityB activity;

	LogisticsQueryListenerB(LogisticsQueryActivityB activity) {
		this.activity = activity;
	}

	@Override
	public final void onDeliveryCompany(String company, String tel) {
		byte enabledFlag = 0;
		Object[] args = new Object[]{enabledFlag, company, tel};
		Class[] types = new Class[]{Boolean.TYPE, String.class, String.class};
		PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 3732, types, Void.TYPE);
		if (!result.isSupported) {
			// The container is set to GONE on every call, whatever company and tel are passed in.
			this.activity.evaluateBtnContainer.setVisibility(View.GONE);
			View button = this.activity.findViewById(R.id.btn_go_to_evaluation);
			// A new listener replaces the old one each call, so the button always holds the values
			// from the latest delivery details.
			View.OnClickListener listener = new CouponEvaluateClickListener(this, company, tel);
			button.setOnClickListener(listener);
		}
	}

	@Override
	public final void onReportLoaded(LogisticsReportInfo info) {
		if (!PatchProxy
				.proxy(new Object[]{info}, this, changeQuickRedirect, false, 3733,
						new Class[]{LogisticsReportInfo.class}, Void.TYPE)
				.isSupported) {
			// Null info leaves reportInfo and the complaint view unchanged.
			if (info != null) {
				this.activity.reportInfo = info;
				// The icon choice reads the stored object, whose isAlreadyReported flag
				// LogisticsReportCallbackB later sets to true after a submission.
				if (this.activity.reportInfo.isAlreadyReported) {
					this.activity.complainView.setImageResource(R.drawable.logistics_have_complain_logo);
				} else {
					this.activity.complainView.setImageResource(R.drawable.logistics_complain_logo);
				}

				this.activity.complainView.setVisibility(View.VISIBLE);
			}
		}
	}
}
