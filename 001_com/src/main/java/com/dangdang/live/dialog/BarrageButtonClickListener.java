/*
 * Handles a tap on the input dialog's barrage button: it logs a click event, flips the dialog's
 * barrage flag and button image, then tells the send listener with an empty message and the new
 * flag.
 */
package com.dangdang.live.dialog;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BarrageButtonClickListener implements View.OnClickListener{

	
	
	public static ChangeQuickRedirect patchRedirect;
	final InputDialog dialog;

	
	
	
	
	BarrageButtonClickListener(InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		// If a Robust hot patch is registered through patchRedirect, the patch runs instead, and
		// the exit and tracking calls still run so they stay paired with the enter call.
		if (PatchProxy
				.proxy(new Object[] { v}, this, patchRedirect, false, 35241, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		AppLogger.logEvent(dialog.context,21003 , 24007, "", "", 0, "floor=直播中#mode=bigmap");//弹幕按钮点击
		// 切换弹幕开关
		dialog.setBarrage(dialog.barrageButton);
	    // This comes after setBarrage, so the listener gets the flag after the toggle; true before
	    // the tap arrives here as false.
	    dialog.listener.onMessageSent("", dialog.barrageEnabled);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
