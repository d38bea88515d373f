/*
 * Click handler for a pocket info row: when the clicked view has a tag and the item's link_url is
 * not empty, it opens the link through UrlRouter with the adapter's context. If either check
 * fails, only the instrumentation exit and tracking calls run.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.model.PocketInfoList;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PocketItemClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final PocketInfoAdapter adapter;
    final PocketInfoList.PocketInfo info;
    
    PocketItemClickListener(PocketInfoAdapter adapter, PocketInfoList.PocketInfo info) {
		this.adapter = adapter;
		this.info = info;
    }

	@Override
	@SensorsDataInstrumented
    public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1119, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} else {
			// Rows built by PocketInfoAdapter.getView carry their ItemHolder as the tag, so for
			// them this check passes and only link_url decides.
			if (view.getTag() != null) {
				if(!TextUtils.isEmpty(info.link_url))
				UrlRouter.openUrl(adapter.context,info.link_url);
			}
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
    }
}
