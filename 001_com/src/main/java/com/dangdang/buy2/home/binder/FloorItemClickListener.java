/*
 * Opens a floor item's jump URL when any view of its card is tapped. It then records an operation
 * click with the floor's title and subtitle, the item's main title and its position. Each
 * HomeFloorItemBinder.bind creates a new instance, so the item and floor held here are those of
 * the most recent bind.
 */
package com.dangdang.buy2.home.binder;

import android.view.View;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.floor.PromoPointCard;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FloorItemClickListener implements View.OnClickListener{
	public static ChangeQuickRedirect changeQuickRedirect;
	final HomeFloorItemBinder binder;
	final PromoPointCard item;
	final BaseFloor floor;

	FloorItemClickListener(HomeFloorItemBinder binder, PromoPointCard item, BaseFloor floor) {
		this.binder = binder;
		this.item = item;
		this.floor = floor;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13840, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The item's key serves as both the custom data and the floor tag of the dispatch.
		String customData = item.getKey();
		// Navigation is dispatched before the click is tracked. The tracker receives the position
		// as text, so position 3 is sent as "3".
		UrlDispatcher.getInstance()
					 .resolveAction(binder.context, item.jumpUrl)
					 .setCustomData(customData)
					 .setFloorTag(customData)
					 .dispatch();

		//统计
		OperationClickTracker.trackOperationClick(binder.context, floor.getTitle(), floor.getSubTitle(),
				item.jumpUrl, "7", item.mainTitle, item.getPosition() + "");
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
