/*
 * Opens a subtitle entry's link when its row in the title card is tapped. It routes through
 * UrlDispatcher and uses the entry's section title as both the track tag and the track label.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.model.item.SubtitleItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class IndexTitleClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final IndexTitleItem owner;
	final Context context;
	final SubtitleItem entry;

	IndexTitleClickListener(IndexTitleItem owner, Context context, SubtitleItem entry)
	{
		this.owner = owner;
		this.context = context;
		this.entry = entry;
	}

	@Override
	public final void onClick(View view) {
		com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view, this);
		// When Robust reports a redirect for this method, that implementation runs and this body
		// is skipped. The click-exit call is still made, so the instrumentation stays balanced.
		if (PatchProxy.proxy(new Object[] {
				view
			}, this, patchRedirect, false, 13289, new Class[] {
				View.class
			}, Void.TYPE).isSupported) {
			com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
			return;
		} else
		{
			// Uses the context captured at bind time rather than the tapped view's context.
			UrlDispatcher.getInstance().route(context, entry.linkUrl).withTrackTag(entry.sectionTitle).withTrackLabel(entry.sectionTitle).start();
			com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
			return;
		}
	}
}
