/*
 * Opens the detail dialog for a clicked red-paper row, taking the row's model from the view tag.
 * Every return path closes the click event and reports it to analytics, including the patched path
 * and the missing-tag path.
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
public final class RedPaperItemClickListener2 implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final RedPaperHistoryActivity activity;
	RedPaperItemClickListener2(RedPaperHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6299, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The tag must hold a MyRedPaperModel; any other tag type throws a ClassCastException on
		// this cast.
		MyRedPaperModel model = (MyRedPaperModel)v.getTag();
		// A null tag means the row has no model, so the click is tracked without opening a dialog.
		if(model==null) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		RedPaperHistoryActivity.showDetailDialog(activity, model);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
