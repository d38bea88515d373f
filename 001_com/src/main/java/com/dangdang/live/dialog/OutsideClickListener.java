/*
 * Dismisses the input dialog when the user taps a view that carries this listener, unless that
 * view is the content view rl_inputdlg_view.
 */
package com.dangdang.live.dialog;

import android.view.View;

import com.dangdang.live.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OutsideClickListener implements View.OnClickListener {

	
	
	public static ChangeQuickRedirect patchRedirect;
	final InputDialog dialog;

	OutsideClickListener(InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		// A registered hot patch replaces this body, but the exit and tracking calls still run.
		if (PatchProxy
				.proxy(new Object[] { v}, this, patchRedirect, false, 35245, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}

		int id = v.getId();
		// InputDialog sets this listener on rl_outside_view, whose id differs from
		// rl_inputdlg_view, so taps on the surrounding area dismiss.
		if (id != R.id.rl_inputdlg_view) {
			dialog.dismiss();
		}
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
