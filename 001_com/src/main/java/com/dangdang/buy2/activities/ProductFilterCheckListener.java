/*
 * Routes checked-item changes in the rank RadioGroup: the category float and filter float ids both
 * open the filter page, and any other id is passed to onRankChecked on the activity.
 */
package com.dangdang.buy2.activities;

import android.widget.RadioGroup;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ProductFilterCheckListener implements RadioGroup.OnCheckedChangeListener {
    // Robust hot-fix redirect
    public static ChangeQuickRedirect patchRedirect;

final NewProductListActivity activity;

ProductFilterCheckListener(NewProductListActivity activity) {
	this.activity = activity;
}

@Override
@SensorsDataInstrumented
public final void onCheckedChanged(RadioGroup paramRadioGroup,
                                   int paramInt) {
    if (PatchProxy.proxy(new Object[]{paramRadioGroup, paramInt}, this, patchRedirect, false, 5354, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
        // Even when a patch handles the change, the selection is still reported to Sensors before
        // returning.
        SensorsDataAutoTrackHelper.trackRadioGroup(paramRadioGroup, paramInt);
        return;
    }
	// Because both float ids lead to openFilterPage, checking the category float item opens the
	// same page as the filter item.
	if ((paramInt != R.id.productlist_category_float)
			&& (paramInt != R.id.productlist_filter_float)) {
		this.activity.onRankChecked(paramInt);
		SensorsDataAutoTrackHelper.trackRadioGroup(paramRadioGroup, paramInt);
		return;
	}
	NewProductListActivity.openFilterPage(this.activity);
	SensorsDataAutoTrackHelper.trackRadioGroup(paramRadioGroup, paramInt);
}
}
