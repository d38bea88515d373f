/*
 * Opens a nine-image item's link when its view is clicked. The click is wrapped in NBS
 * instrumentation enter and exit calls, and a Robust patch may take over the whole method.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NineImageLinkClickListener implements View.OnClickListener
{
	public static ChangeQuickRedirect patchRedirect;
	final IndexViewMainFivePlus owner;
	final EntryView.ElementNineImage.NineImageItem item;

	NineImageLinkClickListener(IndexViewMainFivePlus ownerArg, EntryView.ElementNineImage.NineImageItem itemArg)
	{
		this.owner = ownerArg;
		this.item = itemArg;
	}

	@Override
	public final void onClick(View v)
	{

		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a patch in patchRedirect supports this method, it handles the click and the body is
		// skipped, but onClickEventExit is still called to close the bracket opened above.
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 21436, new Class[] { View.class }, Void.TYPE);
		if (localPatchProxyResult.isSupported)
		{
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// linkUrl is read from the stored item at click time and passed with the owner's context
		// to PageNavigator.openPage.
		PageNavigator.openPage(this.owner.context, this.item.linkUrl);
		NBSActionInstrumentation.onClickEventExit();
	}
}
