/*
 * Forwards a tap on the title bar's right button to the bar's registered listener as a
 * TitleBarAction.Right event. The handling step is wrapped in click instrumentation and followed
 * by analytics tracking. A Robust patch can take over the handling through PatchProxy.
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
public final class TopTitleBarRightButtonClickListener
implements View.OnClickListener
{
	/**
	 * PatchProxy consults this field. When it reports isSupported, the patch has handled the call
	 * and the body here is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The bar is read at click time, so a listener registered after construction still receives
     * the event.
     */
    final TopTitleBar titleBar;

    TopTitleBarRightButtonClickListener(TopTitleBar titleBar)
    {
    	this.titleBar = titleBar;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
    	NBSActionInstrumentation.onClickEventEnter(view, this);
    	// The enter and exit instrumentation calls sit outside this check, so they still pair up
    	// when a patch handles the click. With no listener set, the tap is dropped but still
    	// tracked.
    	if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36594, new Class[]{View.class}, Void.TYPE).isSupported)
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
