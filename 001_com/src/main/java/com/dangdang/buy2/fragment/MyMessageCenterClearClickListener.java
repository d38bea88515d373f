/*
 * Handles the message-center clear button. Unless a patch handles the click, it calls the
 * fragment's access$12400 and then requestMessages(). The NBS and SensorsData click tracking
 * surrounds it.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MyMessageCenterClearClickListener implements View.OnClickListener
{
	final MyMessageCenterNewFragment fragment;

	MyMessageCenterClearClickListener(MyMessageCenterNewFragment fragment)
	{
		this.fragment = fragment;
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view){
		// The enter call is matched by the exit and track calls below, which run on both the
		// patched and the unpatched path.
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13053, new Class[]{View.class}, Void.TYPE).isSupported){
			// access$12400 completes before requestMessages starts, so the new request follows it.
			MyMessageCenterNewFragment.access$12400(this.fragment);
			this.fragment.requestMessages();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
