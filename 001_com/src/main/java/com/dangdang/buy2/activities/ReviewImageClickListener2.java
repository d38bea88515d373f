/*
 * Opens NewZoomImageActivity for a tapped review thumbnail. It passes the activity's whole image
 * list and the position of this listener's URL in that list, and marks the launch as coming from
 * the write-review screen.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.business.image.NewZoomImageActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReviewImageClickListener2 implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityWriteReview activity;
	final String imageUrl;

	ReviewImageClickListener2(ActivityWriteReview writeReview, String str) {
		this.activity = writeReview;
		this.imageUrl = str;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		 Object[] objArr = { view };
	     PatchProxyResult localPatchProxyResult = PatchProxy.proxy(objArr, this, patchRedirect, false, 2180, new Class[] { View.class }, Void.TYPE);
	    
	    if (localPatchProxyResult.isSupported)
	    {
	      NBSActionInstrumentation.onClickEventExit();
	      return;
	    }
		Intent localIntent = new Intent(this.activity, NewZoomImageActivity.class);
		localIntent.putExtra("URLS", this.activity.imageUrls);
		// The position is looked up at click time, not when the listener was built, so it follows
		// any changes to imageUrls. If the URL is no longer in the list, indexOf gives -1.
		localIntent.putExtra("POSITION", this.activity.imageUrls.indexOf(this.imageUrl));
		localIntent.putExtra("IS_FROM_WRITE_REVIEW", true);
		// Request code 119 lets the activity tell this result apart from others in
		// onActivityResult.
		this.activity.startActivityForResult(localIntent, 119);
		NBSActionInstrumentation.onClickEventExit();
	}
}
