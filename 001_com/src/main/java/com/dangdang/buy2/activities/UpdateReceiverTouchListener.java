/*
 * Moves focus to the activity's contentLayout on each touch of the view it is attached to. It
 * returns false so the touch still goes on to that view's own handling.
 */
package com.dangdang.buy2.activities;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class UpdateReceiverTouchListener implements View.OnTouchListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final UpdateReceiverActivity activity;

	UpdateReceiverTouchListener(UpdateReceiverActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		// The patch hook declares a Boolean return, so a supported patch's result becomes
		// onTouch's return value.
		PatchProxyResult result = PatchProxy.proxy(new Object[] {
				view, event }, this, changeQuickRedirect, false,
				5651, new Class[] { View.class, MotionEvent.class },
				Boolean.TYPE);
		if (result.isSupported)
			return ((Boolean) result.result).booleanValue();
		// Requesting focus elsewhere takes it from the focused input field.
		this.activity.contentLayout.requestFocus();
		return false;
	}
}
