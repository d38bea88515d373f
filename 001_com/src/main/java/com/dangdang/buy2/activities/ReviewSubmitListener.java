/*
 * Validates the review form and submits it. Content must be at least five characters after
 * trimming, and a non-b2c review also needs a non-empty title. If these pass, product id, title,
 * content, score, order id and image list go to uploadReview.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReviewSubmitListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityWriteReview activity;

	ReviewSubmitListener(ActivityWriteReview writeReview) {
		this.activity = writeReview;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 2187, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Both fields are trimmed first, so whitespace around the text is not counted. A body of "
		// abcd  " has length 4 and is rejected, while "abcde" passes.
		String title = this.activity.titleEdit.getText().toString().trim();
		String content = this.activity.bodyEdit.getText().toString().trim();
		if (content.length() < 5) {
			ToastManager.getInstance(this.activity.mContext).showText("评价内容太短了哦！");
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		if (!this.activity.isB2c) {
			if (title.length() == 0) {
				ToastManager.getInstance(this.activity.mContext).showText("请填写标题！");
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			this.activity.uploadReview(this.activity.productId, title, content, this.activity.score, this.activity.orderId, this.activity.imageUrls);
		} else {
			// For b2c reviews, any typed title is discarded and an empty string is sent in its
			// place.
			this.activity.uploadReview(this.activity.productId, "", content, this.activity.score, this.activity.orderId, this.activity.imageUrls);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
