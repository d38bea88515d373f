/*
 * Reacts to a tab change in FashionActivity's radio group. It stores the checked button's tag as
 * the selected tab, clears and refreshes the adapter, and loads that tab's data starting from the
 * activity's current page.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class FashionCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	public static ChangeQuickRedirect patchRedirect;
	final  FashionActivity activity;

	FashionCheckedChangeListener(FashionActivity activity2) {
		this.activity = activity2;
	}

	@Override
	@SensorsDataInstrumented
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (PatchProxy.proxy(new Object[]{group, Integer.valueOf(checkedId)}, this, patchRedirect, false, 4314, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
			return;
		}
		// A cleared group reports -1, for which findViewById finds no button, so only the tracking
		// call runs.
		RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
		if (radioButton == null) {
			SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
			return;
		}
		this.activity.selectedTab = (String) radioButton.getTag();
		// selectedTab has already been overwritten at this point, even when the tag is missing or
		// empty, but no reload follows in that case.
		if (TextUtils.isEmpty(this.activity.selectedTab)) {
			SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
			return;
		}
		// The tab event is logged only when pageType is 2.
		if (this.activity.pageType == 2) {
			AppLogger.logEvent(this.activity.mContext, 1036, 6420, "", "0", 0, "tab=" + this.activity.selectedTab);
		}
		// Old items are cleared and FashionActivity.access$13800 runs before refresh and loadData,
		// so the new tab's data is not shown alongside the old.
		this.activity.adapter.clear();
		FashionActivity.access$13800(this.activity);
		this.activity.adapter.refresh();
		this.activity.loadData(this.activity.selectedTab, this.activity.currentPage);
		SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
	}
}
