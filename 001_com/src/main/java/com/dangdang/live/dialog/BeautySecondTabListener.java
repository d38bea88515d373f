/*
 * Selects the second of two beauty tabs in the fragment: it marks that tab's view selected and the
 * first unselected, records tab index 1, and loads that tab's saved progress into the shared seek
 * bar.
 */
package com.dangdang.live.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BeautySecondTabListener implements View.OnClickListener{


	public static ChangeQuickRedirect patchRedirect;
	final BeautyDialogFragment fragment;


	
	

	BeautySecondTabListener(BeautyDialogFragment f) {
		fragment = f;
	}

	/**
	 * 切换到第二个美颜Tab，并把进度条设为该Tab的进度
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a hot patch is active, the patched body replaces this one, but the exit and
		// tracking calls still run so each enter call is matched.
		if (PatchProxy
				.proxy(new Object[] { v}, this, patchRedirect, false, 35179, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}

		fragment.firstTabView.setSelected(false);
		fragment.secondTabView.setSelected(true);
		// Index 1 here pairs with secondTabProgress on the next line; the first-tab listener pairs
		// 0 with firstTabProgress.
		fragment.selectedTab = 1;
		fragment.seekBar.setProgress(fragment.secondTabProgress);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
