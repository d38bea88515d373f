/*
 * Dismisses the GuanNewCustomerCouponFragment passed at construction whenever the bound view is
 * clicked. The dismiss runs only when the Robust PatchProxy reports no patched replacement. The
 * NBS enter/exit calls and the SensorsData click tracking wrap every click either way.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponDismissListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Set once in the package-private constructor, so each listener closes the one dialog it was
	 * built for.
	 */
	final GuanNewCustomerCouponFragment dialogFragment;

	CouponDismissListener(GuanNewCustomerCouponFragment dialogFragment) {
		this.dialogFragment = dialogFragment;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16306, new Class[]{View.class}, Void.TYPE).isSupported) {
			dialogFragment.dismiss();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
