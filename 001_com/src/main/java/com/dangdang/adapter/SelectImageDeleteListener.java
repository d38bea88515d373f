/*
 * Click handler on a picker grid item that asks the hosting SelectImageActivity to open its
 * preview at the clicked item's position. The adapter's context must be that activity, since it is
 * cast directly, and the view must hold an Integer under the Integer.MAX_VALUE tag key.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.activities.SelectImageActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SelectImageDeleteListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SelectImageGridAdapter adapter;
    
    SelectImageDeleteListener(SelectImageGridAdapter adapter) {
		this.adapter = adapter;
    }

	@Override
	@SensorsDataInstrumented
    public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A supported PatchProxy result means redirected code handled the click, so the preview is
		// not opened here.
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1115, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} else {
			// the item position is stored under the Integer.MAX_VALUE tag key
			int tag = (Integer) view.getTag(Integer.MAX_VALUE);
			((SelectImageActivity) adapter.context).openPreview(tag);
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
    }
}
