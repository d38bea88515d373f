/*
 * Relays a click on the container's refresh control to the container's listener as an onRefresh
 * call, and skips the call when no listener is set. The instrumentation enter call is matched by
 * an exit call and a tracking call on both the patched early return and the normal path.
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
 * A {@link View.OnClickListener} that reloads data for the {@link LoadingErrorView} container.
 */
@NBSInstrumented
public final class RefreshClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final LoadingErrorView container;

	RefreshClickListener(LoadingErrorView container) {
		this.container = container;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 26657, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The listener is read at click time, so setting or clearing it on the container later
		// takes effect without replacing this click listener.
		if (container.listener != null) {
			container.listener.onRefresh();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
