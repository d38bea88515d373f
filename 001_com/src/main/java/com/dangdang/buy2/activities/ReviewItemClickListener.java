/*
 * Item-click handler for MyReviewActivity's review list. It looks up the tapped ReviewBuy in the
 * adapter and, only when its write field ends in "1", logs an event and opens ActivityReviewInfo
 * through UrlRouter with the review's id and b2c flag. Other items get nothing beyond tracking.
 * Instrumentation enter and exit bracket every path.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.Review;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReviewItemClickListener implements AdapterView.OnItemClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MyReviewActivity activity;
	
	ReviewItemClickListener(MyReviewActivity activity) {
		this.activity = activity;
	}
		
	@Override
	@SensorsDataInstrumented
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		NBSActionInstrumentation.onItemClickEnter(view, pos, this);
		if (PatchProxy.proxy(new Object[] {parent, view, new Integer(pos), new Long(id)}, this, changeQuickRedirect, false, 5071, new Class[] {AdapterView.class, View.class, Integer.TYPE,
				Long.TYPE}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onItemClickExit();
			SensorsDataAutoTrackHelper.trackListView(parent,view,pos);
			return;
		}
		// pos is used directly as the adapter index.
		Review.ReviewBuy reviewBuy = activity.reviewAdapter.getItem(pos);
		// endsWith rather than equals, so "1" and "01" both qualify while "0" and "10" do not.
		if (reviewBuy.write.endsWith("1")) {
			AppLogger.logEvent(activity, 1052, 4029, "", 0);
			Intent reviewlntent = new Intent(activity.context, ActivityReviewInfo.class);
			// The extras carry the my-review flag, the b2c marker and the review id; activity_id
			// holds the target class's name.
			reviewlntent.putExtra("is_myReview", true);
			reviewlntent.putExtra("is_b2c", reviewBuy.is_b2c);
			reviewlntent.putExtra("review_id", reviewBuy.review_id);
			reviewlntent.putExtra("activity_id", ActivityReviewInfo.class.getName());
			UrlRouter.openIntent(activity.context, reviewlntent);
		}
		NBSActionInstrumentation.onItemClickExit();
		SensorsDataAutoTrackHelper.trackListView(parent,view,pos);
	}
}
