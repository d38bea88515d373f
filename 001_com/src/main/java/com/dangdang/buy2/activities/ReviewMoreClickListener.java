/*
 * Tap handler that calls loadMore unconditionally; unlike ReviewScrollListener, it does not first
 * compare pageIndex with lastIndex or check the page size. Both the patched and normal paths close
 * the NBS click event and report the tap to Sensors Data.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Click handler for the review list's more button. It makes the same MyReviewActivity.loadMore
 * call that ReviewScrollListener makes at the end of the list.
 */
@NBSInstrumented
public final class ReviewMoreClickListener implements View.OnClickListener {
	/**
	 * Static PatchProxy hook; a null value lets onClick run its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	final MyReviewActivity activity;
	
	ReviewMoreClickListener(MyReviewActivity activity) {
		this.activity = activity;
	}
		
	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		if (PatchProxy.proxy(new Object[] {v}, this, changeQuickRedirect, false, 5069, new Class[] {View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		activity.loadMore();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
