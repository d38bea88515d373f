/*
 * Click listener on the theme editor that restyles searchEdit according to the activity's
 * searching flag. While searching it applies the theme-info background and calls
 * setViewLayoutParams; otherwise it applies the theme-desc background. The flag is only read here,
 * never changed. Each click is bracketed by monitoring enter and exit calls and tracked.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ThemeDescToggleClickListener implements View.OnClickListener{

	final EditThemeActivity activity;
	
	ThemeDescToggleClickListener(EditThemeActivity activity){
		this.activity = activity;
	}

	public static ChangeQuickRedirect redirect;
	
	@Override
	@SensorsDataInstrumented
	public final void onClick(View paramView) {
		NBSActionInstrumentation.onClickEventEnter(paramView, this);
		// A patched call still runs the exit and tracking calls, so enter and exit stay paired.
		if (PatchProxy.proxy(new Object[]{paramView},this,redirect, false, 30108, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
			return;
		}

		
		if (activity.searching) {

			activity.searchEdit
					.setBackgroundResource(R.drawable.shape_bg_theme_info);
			// Layout params are reset only in the searching branch.
			activity.setViewLayoutParams();

		} else {
			activity.searchEdit
					.setBackgroundResource(R.drawable.shape_bg_theme_desc);
		}

		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
	}
	
}
