/*
 * Opens the write-review screen for the item in a review when its view is clicked. After logging
 * an event, it packs the review's image path, product id, is_b2c flag, order id, category path and
 * name into an Intent. It then starts ActivityWriteReview for a result with request code 100, so
 * the answer reaches the hosting activity's onActivityResult with that code.
 */
package com.dangdang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.ActivityWriteReview;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.Review;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReviewWriteClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final PublishedReviewAdapter adapter;
	final Review.ReviewBuy review;

	ReviewWriteClickListener(PublishedReviewAdapter adapter, Review.ReviewBuy review) {
		this.adapter = adapter;
		this.review = review;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A patch in patchRedirect can handle the click instead; the instrumentation exit still
		// runs on that path.
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 943, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		DebugLog.logEvent(adapter.context, 1052, 4070, "", 0, 0);
		Intent intent = new Intent();
		intent.setClass(adapter.context, ActivityWriteReview.class);
		intent.putExtra("image_url", review.img_path);
		intent.putExtra("PID", review.product_id);
		intent.putExtra("is_b2c", review.is_b2c);
		intent.putExtra("OID", review.order_id);
		intent.putExtra("CATID", review.category_path);
		intent.putExtra("NAME", review.product_name);
		// The cast below needs adapter.context to be an Activity; any other Context throws
		// ClassCastException.
		intent.putExtra("activity_id", ActivityWriteReview.class.getName());
		((Activity) adapter.context).startActivityForResult(intent, 100);
		NBSActionInstrumentation.onClickEventExit();
	}

}
