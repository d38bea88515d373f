package com.dangdang.discovery.biz.home.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Floor子Item的点击
 */
@NBSInstrumented
public final class FloorProductItemClickListener implements AdapterView.OnItemClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final DiscoveryMainAdapter discoveryAdapter;
	final DiscoveryFloorEntity floorEntity;

	FloorProductItemClickListener(DiscoveryMainAdapter adapter, DiscoveryFloorEntity entity) {
		discoveryAdapter = adapter;
		floorEntity = entity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Each enter call is paired with an exit call and list tracking, both on the patched
		// return and on the normal return.
		NBSActionInstrumentation.onItemClickEnter(view, position, this);
		if (PatchProxy.proxy(new Object[]{adapterView, view, position, new Long(id)}, this, patchRedirect, false, 31088, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onItemClickExit();
			SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
			return;
		}
		// popularTabIndex is shared adapter state read at click time, so it must still point to
		// the tab whose list filled this view. The position then serves as a direct index into
		// that tab's listEntities.
		String url = "product://pid=" + floorEntity.tab.get(discoveryAdapter.popularTabIndex).listEntities.get(position).product_id;
		// If buildFloorPath gives "floor=x" and the tab title is "Hot", the track path becomes
		// that string plus "#tab=Hot".
		UrlDispatcher.getInstance().resolveAction(discoveryAdapter.mContext, url).withTrackPath(discoveryAdapter.buildFloorPath(floorEntity.key, position + 1) + "#tab=" +
				floorEntity.tab.get(discoveryAdapter.popularTabIndex).tabTitle);
		NBSActionInstrumentation.onItemClickExit();
		SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
	}
}
