/*
 * Handles a click on the about screen by routing to the page held in the activity's cmsPageUrl,
 * using the activity's mContext as the launch context.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AboutClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ActivityAbout aboutActivity;

	AboutClickListener(ActivityAbout aboutActivity) {
		this.aboutActivity = aboutActivity;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a patch redirect is installed and claims this call, the routing is skipped, but the
		// exit call still runs so the instrumentation enter and exit calls stay paired.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1825, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		UrlDispatcher.getInstance().route(aboutActivity.mContext,
				aboutActivity.cmsPageUrl).start();
		NBSActionInstrumentation.onClickEventExit();
	}
}
