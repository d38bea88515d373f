/*
 * Relays a click on the container's action button to the container's listener as an onAction call,
 * and does nothing when no listener is set. Each click is wrapped in paired instrumentation calls:
 * enter opens it, and the exit and tracking calls run on both the patched early return and the
 * normal path, so every enter gets its exit.
 */
package com.dangdang.buy2.widget.lottie;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * A {@link View.OnClickListener} that forwards the action button click of the {@link LoadingErrorView} container.
 * 按钮点击事件处理
 */
@NBSInstrumented
public final class ActionClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final LoadingErrorView container;

	ActionClickListener(LoadingErrorView container) {
		this.container = container;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When the patch proxy reports the call as supported, the redirected code has already
		// handled it, so the local body is skipped.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 26658, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		if (container.listener != null) {
			container.listener.onAction();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
