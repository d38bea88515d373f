/*
 * Opens the product page of one recommendation card when its view is clicked, passing the card's
 * trace along with the navigation. The patched and unpatched exits both end the NBS click event
 * and report the click to Sensors Data.
 */
package com.dangdang.buy2.logistics;

import android.view.View;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RecommendItemClickListener implements View.OnClickListener {

    final LogisticsQueryActivity activity;
    final RecommendItem          item;

    RecommendItemClickListener(LogisticsQueryActivity activity, RecommendItem item) {
        this.activity = activity;
        this.item = item;
    }

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a Robust patch stored in redirectPatch supports method 17695, it takes over the
		// click and the local navigation is skipped.
		if (PatchProxy.proxy(new Object[]{ v }, this, redirectPatch, false, 17695, new Class[]{
			View.class
		}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}

		UrlDispatcher.getInstance().build(activity.mContext, "product://pid=" + item.itemId).withTrace(item.itemTrace).navigate();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
public static ChangeQuickRedirect redirectPatch;}
