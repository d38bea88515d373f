/*
 * Keeps the page-indicator lamp in step with the store header's image pager. When a page is
 * selected, it marks the same index on the WidgetPilotLamp it was built with, unless a PatchProxy
 * patch handles the call. The instrumentation enter call is matched by an exit call on both return
 * paths.
 */
package com.dangdang.buy2.activities;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class StoreActivity$6 implements ViewPager.OnPageChangeListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final StoreActivity activity;
	final WidgetPilotLamp lamp;

	StoreActivity$6(StoreActivity activity, WidgetPilotLamp lamp) {
		this.activity = activity;
		this.lamp = lamp;
	}

	@Override
	public void onPageSelected(int position) {
		NBSActionInstrumentation.onPageSelectedEnter(position, this);
		if(PatchProxy.proxy(new Object[]{position},this,changeQuickRedirect,false,5603,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
			NBSActionInstrumentation.onPageSelectedExit();
			return;
		}
		lamp.selectPage(position);
		NBSActionInstrumentation.onPageSelectedExit();
	}

	/**
	 * Scroll progress and scroll-state changes are ignored, so only a final selection moves the
	 * indicator.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
