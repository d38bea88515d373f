/*
 * Handles the hot-search entry of a search floor. On click it reads the floor's PhoneSlideData and
 * hands its singleData type and value to the search holder's logic handler, tagged with the block
 * id and "#type=hot".
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.View;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneSlideData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SearchHotClickListener implements android.view.View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final PhoneSearchVH holder;
	final FloorItem dataSource;

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[] {view}, this, patchRedirect, false, 23720, new Class[] {View.class}, Void.TYPE).isSupported) {
			// getData() is read on each click, not when the listener is built, so the FloorItem's
			// current data is used. It must be a PhoneSlideData with a non-null singleData or this
			// line throws. For example, block id 7 gives the extra "floor=7#type=hot".
			holder.logicHandler.dispatchAction(((PhoneSlideData)dataSource.getData()).singleData.type, "floor=" + holder.getBlockId() + "#type=hot", ((PhoneSlideData)dataSource.getData()).singleData.value);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	SearchHotClickListener(PhoneSearchVH phoneSearchVH, FloorItem floorItem) {
		super();
		holder = phoneSearchVH;
		dataSource = floorItem;
	}
}
