/*
 * Click handler for the write-review entry of a bought item. It logs an event through AppLogger,
 * then starts ActivityWriteReview for a result. The review's image path, product id, b2c flag,
 * order id, category path and product name are passed to that activity as extras.
 */
package com.dangdang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.ActivityWriteReview;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.Review;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class WriteReviewClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

	final PublishedReviewAdapter adapter;
	/**
	 * The row's review, captured at bind time; each extra below is read from it when the click
	 * happens.
	 */
	final Review.ReviewBuy review;

	WriteReviewClickListener(PublishedReviewAdapter adapter, Review.ReviewBuy review) {
		this.adapter = adapter;
		this.review = review;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When PatchProxy reports isSupported, nothing is logged or started, but the tracking exit
		// calls still run.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 975, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		AppLogger.logEvent(adapter.context, 1052, 4070, "", 0);
		final Intent intent = new Intent();
		intent.setClass(adapter.context, ActivityWriteReview.class);
		intent.putExtra("image_url", review.img_path);
		intent.putExtra("PID", review.product_id);
		intent.putExtra("is_b2c", review.is_b2c);
		intent.putExtra("OID", review.order_id);
		intent.putExtra("CATID", review.category_path);
		intent.putExtra("NAME", review.product_name);
		// activity_id carries the target class's own name. The adapter's context is then cast to
		// Activity, so the adapter must have been built with an Activity or the cast throws
		// ClassCastException. The result comes back to that Activity under request code 100.
		intent.putExtra("activity_id", ActivityWriteReview.class.getName());
		((Activity) adapter.context).startActivityForResult(intent, 100);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
