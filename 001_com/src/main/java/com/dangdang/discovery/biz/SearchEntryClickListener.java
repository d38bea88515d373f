package com.dangdang.discovery.biz;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

//search entry click listener
@NBSInstrumented
public final class SearchEntryClickListener implements View.OnClickListener{

	final WriteReviewHeaderCallback owner;

	SearchEntryClickListener(WriteReviewHeaderCallback owner){
		this.owner = owner;
	}
	
	public static ChangeQuickRedirect redirect;
	
	@Override
	@SensorsDataInstrumented
	public final void onClick(View paramView) {
		NBSActionInstrumentation.onClickEventEnter(paramView, this);
		// Even when a patch handles the click, the exit and tracking calls still run, so every
		// enter stays paired with an exit.
		if (PatchProxy.proxy(new Object[]{paramView}, this, redirect, false, 30219, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
			return;
		}

		UrlDispatcher
				.getInstance()
				.resolveAction(owner.activity.mContext,
						"index_search://")
				.start();
		// Exit follows the dispatch, so the monitored span covers the navigation start.
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
	}
}
