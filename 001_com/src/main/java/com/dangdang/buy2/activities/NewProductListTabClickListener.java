/*
 * Switches the product list between the tab shown by the rl_result_tab views and the one shown by
 * the rl_shop_tab views; the inline and floating copies of each tab share this listener. It sets
 * isCategoryMode, logs event 6868 with the tab name, and then lets the activity switch which list
 * is visible.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class NewProductListTabClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final NewProductListActivity activity;

	NewProductListTabClickListener(NewProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5335, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		// Any other view id logs with an empty tab value and leaves isCategoryMode unchanged.
		String str = "";
		// Either the inline or the floating result tab clears isCategoryMode; the shop tabs set
		// it.
		if (view.getId() == R.id.rl_result_tab || view.getId() == R.id.rl_result_tab_float) {
			str = "全部";
			if (this.activity.isCategoryMode) {
				this.activity.isCategoryMode = false;
			}
		} else if (view.getId() == R.id.rl_shop_tab || view.getId() == R.id.rl_shop_tab_float) {
			str = "店铺";
			if (!this.activity.isCategoryMode) {
				this.activity.isCategoryMode = true;
			}
			// The shop tab hides floatRankLayout when it exists. The header animation listener
			// likewise shows that layout only outside category mode.
			if (this.activity.floatRankLayout != null) {
				this.activity.floatRankLayout.setVisibility(View.GONE);
			}
		}
		// The logged page id depends on whether searchType is list_category.
		if ("list_category".equals(this.activity.searchType)) {
			// list_category searches log under page id 1083 and all others under 1038. Both send
			// the tab name in the extra field as "tab=" plus that name.
			AppLogger.logEvent(this.activity.mContext, 1083, 6868, "", "", 0, "tab=" + str);
		} else {
			AppLogger.logEvent(this.activity.mContext, 1038, 6868, "", "", 0, "tab=" + str);
		}
		// Runs after isCategoryMode is updated, so it sees the chosen tab.
		NewProductListActivity.switchListVisibility(this.activity);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
