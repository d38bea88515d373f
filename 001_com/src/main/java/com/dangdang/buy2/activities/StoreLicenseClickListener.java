/*
 * Opens the business license screen for a store when tapped, passing the store's license list to
 * ActivityStoreBusinessLicense under the extra key business_license_list.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.model.ModelStoreMain;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class StoreLicenseClickListener implements
		View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityStoreDetail activity;
	final ModelStoreMain store;

	StoreLicenseClickListener(ActivityStoreDetail activityStoreDetail,
			ModelStoreMain store) {
		super();
		this.activity = activityStoreDetail;
		this.store = store;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		// The tracking enter and exit calls wrap both the early return taken when PatchProxy
		// handles the call and the normal path.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(
				new Object[] { v }, this, patchRedirect, false, 3249, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The list is read from the captured store at click time, so the new screen gets whatever
		// businessLicenseList holds at that moment.
		Intent intent = new Intent(activity, ActivityStoreBusinessLicense.class);
		intent.putStringArrayListExtra("business_license_list",
				store.businessLicenseList);
		activity.startActivity(intent);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
