/*
 * Opens the page linked from a nine-image floor element when its view is clicked. It uses the
 * owner's context and the element captured at construction, and brackets the click with NBS
 * instrumentation enter and exit calls.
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
public final class ElementImageClickListener
		implements android.view.View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final IndexViewMainFivePlus owner;
	final EntryView.ElementNineImage image;

	ElementImageClickListener(IndexViewMainFivePlus owner, EntryView.ElementNineImage image) {
		this.owner = owner;
		this.image = image;
	}

	@Override
	public final void onClick(View v) {
		// onClickEventEnter is paired with onClickEventExit on both return paths, including the
		// one taken when a Robust patch handles the click.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21447, new Class[]{View.class}, Void.TYPE);
		if (localPatchProxyResult.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}

		// The element object is stored rather than its URL, so floor_link_url is read at click
		// time.
		PageNavigator.openPage(this.owner.context, this.image.floor_link_url);
		NBSActionInstrumentation.onClickEventExit();
	}
}
