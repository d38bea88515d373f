/*
 * Click listener base that forwards a click to onThrottledClick only when more than one second has
 * passed since the last forwarded click, while the tracking calls still run on every click.
 */
package com.dangdang.business.photoshop.utils;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

@NBSInstrumented
public abstract class ThrottledClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
	/**
	 * Starts at 0, so the first click always passes; it is per instance, so one listener shared by
	 * several views throttles them as a group.
	 */
	private long lastClickTime = 0;
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,1948,new Class[]{View.class},Void.TYPE);
        if(patchProxyResult.isSupported){
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
		long currentTime = Calendar.getInstance().getTimeInMillis();
		// Only accepted clicks move lastClickTime, so taps inside the window do not extend it:
		// after a click accepted at 5000 ms, taps at 5800 and 6000 are dropped and 6001 passes.
		if (currentTime - lastClickTime > 1000) {// 两次间隔超过1秒才重置
			lastClickTime = currentTime;
			onThrottledClick(v);
		}
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	public abstract void onThrottledClick(View v);
}
