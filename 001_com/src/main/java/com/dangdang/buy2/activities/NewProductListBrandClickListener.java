/*
 * Applies a brand filter from the tapped row in the brand list. The brand id text is taken from
 * the row's brand_id view and stored under "brandid" in the activity's filter map. The list is
 * then reloaded for the current categoryId.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class NewProductListBrandClickListener implements AdapterView.OnItemClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final NewProductListActivity activity;

	NewProductListBrandClickListener(NewProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
		// The item-click enter call must be matched by onItemClickExit on every return path. That
		// is why both the patched path and the normal path end with the exit and list-tracking
		// calls.
		NBSActionInstrumentation.onItemClickEnter(view, position, this);
		if (PatchProxy.proxy(new Object[]{adapterView, view, Integer.valueOf(position), new Long(j)}, this, changeQuickRedirect, false, 5334, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onItemClickExit();
			SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
			return;
		}
		// The id comes from the row view, not the adapter data, so each row layout must contain a
		// TextView with id brand_id. A new value overwrites any earlier brandid entry.
		this.activity.selectFilter.getFilter().put("brandid", ((TextView) view.findViewById(R.id.brand_id)).getText().toString());
		// Paging is reset before the list is reloaded for the current categoryId.
		this.activity.resetFilterState();
		this.activity.loadByCid(this.activity.categoryId);
		NBSActionInstrumentation.onItemClickExit();
		SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
	}
}
