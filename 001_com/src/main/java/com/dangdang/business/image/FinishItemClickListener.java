/*
 * Item-click handler that closes the zoom-image activity: a tap on any item, whatever its index or
 * id, calls finish on the activity.
 */
package com.dangdang.business.image;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
/**
 * 点击条目，结束当前页面
 */
public final class FinishItemClickListener implements AdapterView.OnItemClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final NewZoomImageActivity activity;

	FinishItemClickListener(final NewZoomImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int index, final long id) {
		NBSActionInstrumentation.onItemClickEnter(view,index,this);
		// If a patched version of this method is installed, finish is not called, and the exit
		// hook still runs so the instrumentation enter and exit stay balanced.
		if (PatchProxy.proxy(new Object[]{parent, view, Integer.valueOf(index), Long.valueOf(id)}, this, patchRedirect, false, 1198, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
		activity.finish();
        NBSActionInstrumentation.onItemClickExit();
    }
}
