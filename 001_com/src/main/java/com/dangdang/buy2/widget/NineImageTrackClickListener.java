/*
 * Opens a nine-image item's link on click and then records an event through DebugLog. NBS
 * instrumentation enter and exit calls bracket the handler, and a Robust patch can take over the
 * body.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NineImageTrackClickListener implements View.OnClickListener
{
	public static ChangeQuickRedirect patchRedirect;
	final EntryView.ElementNineImage.NineImageItem item;
	final IndexViewMainFivePlus owner;

	NineImageTrackClickListener(IndexViewMainFivePlus ownerArg, EntryView.ElementNineImage.NineImageItem itemArg)
	{
		this.owner = ownerArg;
		this.item = itemArg;
	}

	@Override
	public final void onClick(View v)
	{
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A supporting patch in patchRedirect handles the click instead; onClickEventExit still
		// runs before returning so enter and exit stay paired.
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 21435, new Class[] { View.class }, Void.TYPE);
		if (localPatchProxyResult.isSupported)
		{
			NBSActionInstrumentation.onClickEventExit();
			return;
		}

		PageNavigator.openPage(this.owner.context, this.item.linkUrl);
		// Logging comes after navigation, so the event is recorded only once openPage has returned
		// without throwing.
		DebugLog.logEvent(this.owner.context, 1002, 4003, "", 0, 0);
		NBSActionInstrumentation.onClickEventExit();
	}
}
