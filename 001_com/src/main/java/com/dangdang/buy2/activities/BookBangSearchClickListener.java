package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 搜索按钮点击
 */
@NBSInstrumented
public final class BookBangSearchClickListener implements View.OnClickListener {

	/*redirect flag*/
	public static ChangeQuickRedirect patchRedirect;
	
	final ActivityBookBang bang;
	
	BookBangSearchClickListener(ActivityBookBang bang) {
		this.bang = bang;
	}
	
	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Even when the proxy handles the click, both exit tracking calls run before returning, so
		// the enter call above is always matched.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 3022, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The action string carries no parameters, and the page's own mContext is the context used
		// to resolve it.
		UrlDispatcher.getInstance().resolveAction(this.bang.mContext, "index_search://").execute();
		 //埋点
		AppLogger.logEvent(this.bang.mContext, this.bang.getPageID(), 4901, "", "", 0, "");
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
