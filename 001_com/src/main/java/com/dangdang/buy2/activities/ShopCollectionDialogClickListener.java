/*
 * Handles a choice made in the shop-collection dialog by calling back into ShopCollectionActivity.
 * Every click is reported to the Sensors Data tracker, whichever branch runs.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Dialog listener that maps item 0 to openShop and item 1 to deleteCollection; any
 * other index does nothing but is still tracked.
 */
public final class ShopCollectionDialogClickListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ShopCollectionActivity activity;

	ShopCollectionDialogClickListener(ShopCollectionActivity parentactivity) {
		activity = parentactivity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface dialog, int which) {
		// If a Robust patch has already handled the click, the tracker is still called before
		// returning, so the dialog event is recorded on both paths.
		if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 6582, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackDialog(dialog, which);
			return;
		}
		switch (which) {
		case 0:
			this.activity.openShop();
			break;
		case 1:
			// deleteCollection is a static method that takes the activity, unlike openShop, which
			// is called on the instance.
			ShopCollectionActivity.deleteCollection(this.activity);
			break;
		}
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}
}
