/*
 * Closes the owning BaseActivity when its header back button is clicked.
 * BaseActivity.bindHeaderViews attaches one of these to the header_back view, and each click runs
 * between instrumentation enter and exit hooks.
 */
package com.dangdang.business.activity;

import android.view.View;

import com.dangdang.business.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** Click listener for back button */
@NBSInstrumented
public final class BackClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final BaseActivity activity;

	BackClickListener(BaseActivity activity) {
		 this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	 public final void onClick(View v) {
		 NBSActionInstrumentation.onClickEventEnter(v, this);
		 // When the patch redirect handles the click, the body is skipped, but the exit and
		 // tracking hooks still run so every enter call has a matching exit.
		 if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1164, new Class[]{View.class}, Void.TYPE).isSupported) {
			 NBSActionInstrumentation.onClickEventExit();
			 SensorsDataAutoTrackHelper.trackViewOnClick(v);
			 return;
		 }
		 // The id check makes the listener do nothing if it is ever set on a view other than
		 // header_back.
		 if(v.getId() == R.id.header_back){
			 this.activity.finish();
		 }
		 NBSActionInstrumentation.onClickEventExit();
		 SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
