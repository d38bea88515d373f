/*
 * Click listener for red-paper items in MyRedPaperActivity. It reads the clicked view's tag and,
 * when one is present, passes it to showRedPaperDetail. Every return path closes the NBS click
 * event and reports the click to Sensors Data.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.MyRedPaperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RedPaperItemClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MyRedPaperActivity activity;
	
	RedPaperItemClickListener(MyRedPaperActivity activity) {
		this.activity = activity;
	}
		
	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		if (PatchProxy.proxy(new Object[] {v}, this, changeQuickRedirect, false, 5057, new Class[] {View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		Object object = v.getTag();
		// Views without a tag are ignored, but the click is still tracked.
		if (object == null) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Any non-null tag must be a MyRedPaperModel, or this cast throws ClassCastException.
		MyRedPaperModel redPaperModel = (MyRedPaperModel) object;
		activity.showRedPaperDetail(redPaperModel);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
