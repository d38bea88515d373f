/*
 * Forwards a click on some other view to the write-review activity's pictureButton, so that view
 * acts exactly like pressing the picture button.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReviewProxyClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityWriteReview activity;

	ReviewProxyClickListener(ActivityWriteReview writeReview) {
		this.activity = writeReview;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		 Object[] objArr = { view };
	     PatchProxyResult localPatchProxyResult = PatchProxy.proxy(objArr, this, patchRedirect, false, 2181, new Class[] { View.class }, Void.TYPE);
	    
	    if (localPatchProxyResult.isSupported)
	    {
	      NBSActionInstrumentation.onClickEventExit();
	      return;
	    }
		// performClick runs whatever click listener pictureButton holds at this moment. If that
		// button's listener is replaced, this view's behaviour changes with it.
		this.activity.pictureButton.performClick();
		NBSActionInstrumentation.onClickEventExit();
	}
}
