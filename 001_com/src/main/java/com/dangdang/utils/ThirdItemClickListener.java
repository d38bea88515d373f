/*
 * Click handler for the third entry of a fashion floor: it opens that item's link through
 * UrlRouter with the item's main_logger value, unless the link is empty or "-1". The click-timing
 * enter and exit calls and the analytics click tracking wrap the handler on both the patched and
 * the normal path.
 */
package com.dangdang.utils;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ThirdItemClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final FashionFloorAdapter holder;
	final EntryView.FashionFloorView data;
	final Context context;

	ThirdItemClickListener(FashionFloorAdapter holder, EntryView.FashionFloorView data, Context context) {
		this.holder = holder;
		this.data = data;
		this.context = context;
	}


	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
	    NBSActionInstrumentation.onClickEventEnter(v, this);
   		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 38828, new Class[]{View.class}, Void.TYPE).isSupported) {
   			// The early return still closes the enter call and records the click, matching the
   			// normal path.
   			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
   			return;
   		}
		// data.items must hold at least three entries; get(2) throws otherwise.
		String linkUrl = data.items.get(2).link_url;
		if(!TextUtils.isEmpty(linkUrl)
				&& !"-1".equals(linkUrl)){
			UrlRouter.route(context, linkUrl, data.items.get(2).main_logger);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
