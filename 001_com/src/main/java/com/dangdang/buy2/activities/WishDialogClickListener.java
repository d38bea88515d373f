/*
 * Dialog item listener for the selected wish. Item 0 opens the product page for the activity's
 * selectedProductId. Item 1 sets buyFromDialog and buys that id. Any other index does nothing but
 * tracking. It relies on selectedProductId having been set before the dialog was shown.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class WishDialogClickListener implements DialogInterface.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

	final WishActivity activity;

	WishDialogClickListener(WishActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(DialogInterface dialog, int which) {
		if (PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 6932, new Class[]{DialogInterface.class, int.class}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackDialog(dialog, which);
			return;
		}
		switch (which) {
			case 0:
				UrlRouter.open(activity, DeepLinkUrls.getProductUrl(activity.selectedProductId));
				break;
			case 1:
				// The flag is set before buyById runs, so it already reads true during that call.
				activity.buyFromDialog = true;
				activity.buyById(activity.selectedProductId);
				break;
		}
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);

	}

}
