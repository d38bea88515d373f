/*
 * Touch listener that passes every event to the activity's motion tracking and records
 * lastTouchState, without consuming the touch.
 */
package com.dangdang.buy2.activities;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NewProductListTouchListener implements View.OnTouchListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final NewProductListActivity activity;

	NewProductListTouchListener(NewProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 5336, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		// trackMotion is called first; only then is the result of access$33100 stored in
		// lastTouchState.
		NewProductListActivity.trackMotion(this.activity, motionEvent);
		this.activity.lastTouchState = NewProductListActivity.access$33100(this.activity);
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
