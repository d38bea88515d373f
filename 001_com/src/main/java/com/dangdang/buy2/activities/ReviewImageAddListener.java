/*
 * Handles the add-image button on the write-review screen. It either refuses with a toast once the
 * image limit is reached or opens the activity's dialog with id 0 through showDialog.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReviewImageAddListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityWriteReview activity;

	ReviewImageAddListener(ActivityWriteReview writeReview) {
		this.activity = writeReview;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 2188, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The cap is five images. With 5 paths in imageUrls, a click only shows a toast pointing
		// the user to the thumbnails for editing. With 4 paths, it falls through to the dialog.
		if (this.activity.imageUrls.size() >= 5) {
			ToastManager.getInstance(this.activity).showText("最多只能上传五张图片，请点击图片缩略图编辑");
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		this.activity.showDialog(0);
		NBSActionInstrumentation.onClickEventExit();
	}
}
