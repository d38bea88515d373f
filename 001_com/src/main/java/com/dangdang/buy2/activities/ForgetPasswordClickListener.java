/*
 * Click listener for ActivationCouponActivity that puts the forget_miyao string resource into the
 * activity's forget-warning text and then hides dialogForgetView. It touches only these two views,
 * so both must exist on the activity before any click arrives.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ForgetPasswordClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ActivationCouponActivity activity;
	
	ForgetPasswordClickListener(ActivationCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		// A patch that reports isSupported replaces the whole body, but tracking still closes
		// before the return.
		if (PatchProxy.proxy(new Object[] {v}, this, changeQuickRedirect, false, 2921, new Class[] {View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// getText returns the resource as a CharSequence, so any styling stored in the string
		// resource is kept, unlike getString.
		activity.forgetWarningText.setText(activity.getResources().getText(R.string.forget_miyao));
		activity.dialogForgetView.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
