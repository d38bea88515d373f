/*
 * Handles a tap on the about screen's version entry. It creates the activity's update checker on
 * first use, asks it to prompt for an update, then logs the click. The updater is stored back on
 * the activity, so later taps reuse the same instance.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.update.ApkUpdater;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 关于版本号更新监听器
 */
@NBSInstrumented
public final class AboutUpdateClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityAbout activity;
	AboutUpdateClickListener(ActivityAbout activity) {
	    this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Every return path below calls onClickEventExit, so the enter and exit calls stay paired.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 1824, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// An empty app version ends the click without creating an updater or logging anything.
		if (TextUtils.isEmpty(CommonUtils.appVersion)) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		
		// The updater is created only once and kept on the activity, which also becomes its
		// listener.
		if (activity.updater == null) {
			activity.updater = new ApkUpdater(activity.mContext);
			activity.updater.setListener(activity);
		}
		
		activity.updater.promptUpdate();
		DebugLog.logEventDetailed(activity.mContext, 1044, 4075, "", "0", 0, "");
		NBSActionInstrumentation.onClickEventExit();
	}
}
