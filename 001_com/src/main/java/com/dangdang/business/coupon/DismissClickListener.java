/*
 * Dismiss-button handler for a CouponDialog. It cancels the wrapped dialog and then sets the
 * static CouponDialog.debugFlag, between instrumentation enter and exit hooks.
 */
package com.dangdang.business.coupon;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** Click listener for dismiss button of the dialog */
@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final CouponDialog dialog;

	DismissClickListener(CouponDialog dialog) {
		 this.dialog = dialog;
	}

	@Override
	@SensorsDataInstrumented
	 public final void onClick(View v) {
		 NBSActionInstrumentation.onClickEventEnter(v, this);
		 if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1264, new Class[]{View.class}, Void.TYPE).isSupported) {
			 NBSActionInstrumentation.onClickEventExit();
			 SensorsDataAutoTrackHelper.trackViewOnClick(v);
			 return;
		 }
		 // cancel is used rather than dismiss, so the dialog's registered cancel listener runs;
		 // for a DialogCancelListener2 that means forwarding to the coupon listener.
		 dialog.dialog.cancel();
		 // debugFlag is static, so the change is seen by every CouponDialog, not just this one.
		 CouponDialog.debugFlag = true;
		 NBSActionInstrumentation.onClickEventExit();
		 SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
