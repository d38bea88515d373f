/*
 * Logs event 9000 for the store search page each time a touch begins on the view this listener is
 * attached to. It returns false so the touch still reaches the view's normal handling.
 */
package com.dangdang.buy2.activities;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StoreSearchTouchListener implements View.OnTouchListener
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final ActivityStoreSearch activity;
	
	StoreSearchTouchListener(final ActivityStoreSearch activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 2151, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Only ACTION_DOWN is logged, so a gesture made of a down, several moves and an up records
		// a single event.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			DebugLog.logEventDetailed(activity.mContext, activity.getPageID(), 9000, "", "", 0, "");
		}
		return false;
	}
}
