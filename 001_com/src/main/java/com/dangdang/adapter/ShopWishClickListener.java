/*
 * Shared click handler for the wish buttons in ShopCollectionAdapter2 rows. It reads the Integer
 * position that getView stored in the button's tag and passes it to the adapter's wishListener,
 * which must already be set when a click arrives.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopWishClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ShopCollectionAdapter2 adapter;
    
    ShopWishClickListener(ShopCollectionAdapter2 adapter) {
		this.adapter = adapter;
    }

	@Override
	@SensorsDataInstrumented
    public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1124, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} else {
			// The tag must be an Integer; a missing tag fails on unboxing before the listener is
			// reached.
			int position = (Integer) view.getTag();
			adapter.wishListener.onWishClick(position);
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
    }
}
