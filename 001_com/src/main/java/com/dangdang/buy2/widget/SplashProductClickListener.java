/*
 * Records a click event and then starts ActivitySplashProduct through
 * PageNavigator.startActivityWithSource, using the owner's context. NBS instrumentation enter and
 * exit calls wrap the handler, and a Robust patch can replace its body.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.ActivitySplashProduct;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SplashProductClickListener
		implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final IndexViewMainFivePlus owner;

	SplashProductClickListener(IndexViewMainFivePlus owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// If a patch supports this method, it handles the click and the exit call before returning
		// keeps enter and exit paired.
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21448, new Class[]{View.class}, Void.TYPE);
		if (localPatchProxyResult.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}

		// The event is logged before the Intent is built, so it is recorded even if starting the
		// activity later fails.
		DebugLog.logEvent(this.owner.context, 1002, 4605, "", 0, 0);

		Intent localIntent = new Intent(this.owner.context, ActivitySplashProduct.class);
		// setFlags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK, which Android requires
		// when the context starting the activity is not an Activity.
		localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		PageNavigator.startActivityWithSource(this.owner.context, localIntent);
		NBSActionInstrumentation.onClickEventExit();
	}
}
