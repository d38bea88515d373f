/*
 * Makes the fragment's reviewInput focusable, focuses it and opens the soft keyboard on it each
 * time it is touched. It then leaves the touch unconsumed so other handlers still see it.
 */
package com.dangdang.buy2.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AgainBookCommentTouchListener implements View.OnTouchListener
{
	final AgainBookCommentFragment fragment;

	AgainBookCommentTouchListener(AgainBookCommentFragment fragment)
	{
		this.fragment = fragment;
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, event}, this,
                changeQuickRedirect, false, 12312, new Class[]{View.class, MotionEvent.class}, boolean.class);
		if (proxy.isSupported)
			return ((Boolean)proxy.result).booleanValue();
		// Focusability is granted before requestFocus, because a view that cannot take focus in
		// touch mode ignores the request.
		this.fragment.reviewInput.setFocusable(true);
		this.fragment.reviewInput.setFocusableInTouchMode(true);
		this.fragment.reviewInput.requestFocus();
		KeyboardUtils.showSoftInput(this.fragment.reviewInput, this.fragment.getContext());
		// Returning false leaves the event unconsumed, so the view's own touch handling still runs
		// after the keyboard is shown.
		return false;
	}
}
