/*
 * Turns a tap on the title bar's right-side view into a TitleBarAction.Right event for the bar's
 * listener, bracketed by click instrumentation and followed by analytics tracking. A Robust patch
 * registered in changeQuickRedirect can replace the dispatch step.
 */
package com.dangdang.loginplug.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 顶部标题栏右侧按钮的点击监听
 */
@NBSInstrumented
public final class TopTitleBarRightClickListener
implements View.OnClickListener
{
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This field supplies onTitleBarClickListener at each click rather than caching the listener.
     */
    final TopTitleBar titleBar;

    TopTitleBarRightClickListener(TopTitleBar titleBar)
    {
    	this.titleBar = titleBar;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
    	NBSActionInstrumentation.onClickEventEnter(view, this);
    	// A null listener means nothing is dispatched, yet onClickEventExit and trackViewOnClick
    	// still run because they sit outside both checks.
    	if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36593, new Class[]{View.class}, Void.TYPE).isSupported)
    	{
	        if (titleBar.onTitleBarClickListener != null)
	        {
	            titleBar.onTitleBarClickListener.onTitleBarClick(TitleBarAction.Right);
	        }
    	}
    	NBSActionInstrumentation.onClickEventExit();
    	SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
