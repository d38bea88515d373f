/*
 * Screen that shows a category search result. onCreate only inflates its layout, onNewIntent
 * passes the new intent to the base class, and onClick wraps the click in NBS action hooks and
 * SensorsData click tracking. Each method first offers the call to the Robust PatchProxy and stops
 * if a patch handles it.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 分类-搜索-搜索结果页面
 * 
 */
@NBSInstrumented
public class CategorySearchResultActivity extends NormalActivity implements View.OnClickListener{
	/**
	 * Read by every PatchProxy.proxy call in this class. Whenever the returned result is
	 * supported, the calling method returns without running its own body.
	 */
	public static ChangeQuickRedirect quickRedirect;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, quickRedirect, false, 3708, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_search_result_activity_layout);
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		if (PatchProxy.proxy(new Object[] { intent }, this, quickRedirect, false, 3709, new Class[] { Intent.class }, Void.TYPE).isSupported) {
			return;
		}
		super.onNewIntent(intent);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The enter hook has already run, so the patched path must still call the exit hook and
		// trackViewOnClick before returning. This keeps the enter and exit pair balanced.
		if (PatchProxy.proxy(new Object[] { v }, this, quickRedirect, false, 3710, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		switch (v.getId()) {
			
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
