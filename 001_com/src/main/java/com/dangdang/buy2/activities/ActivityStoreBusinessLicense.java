/*
 * Shows a store's business-license images, one image per URL taken from the
 * "business_license_list" string-list extra, added in list order to the business_license_list
 * container. When the extra is missing, the page shows only its title.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

@NBSInstrumented
public class ActivityStoreBusinessLicense extends NormalActivity {
	/**
	 * This is the hook that PatchProxy checks. When a patch is installed for onCreate, its own
	 * body is skipped.
	 */
	public static ChangeQuickRedirect changeRedirect;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		// When a patch handles creation, only the create-end instrumentation call runs.
		if(!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 2107, new Class[]{Bundle.class},
				Void.TYPE).isSupported) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_store_business_license);
			setTitleInfo("证照信息");

			ArrayList<String> licenses = getIntent().getStringArrayListExtra("business_license_list");
			// A missing extra leaves the container empty, and so does an empty list.
			if (licenses != null) {
				LinearLayout sc = (LinearLayout) findViewById(R.id.business_license_list);
				for (String s : licenses) {
					ImageView iv = new ImageView(this);
					// adjustViewBounds, together with full width and wrap-content height, lets
					// each image keep its aspect ratio at the container's width.
					iv.setAdjustViewBounds(true);
					iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					// The view is added before its image is requested, so the images keep list
					// order even if they finish loading out of order.
					sc.addView(iv);
					ImageLoader.getInstance().load(this, s, iv);
				}
			}
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// This override and the lifecycle overrides below only report to the instrumentation
		// agent, then defer to the superclass.
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

}
