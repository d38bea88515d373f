/*
 * On a click, either shows a no-network toast or starts sending diagnostics for the container's
 * context. The usual paired instrumentation calls run on every return path.
 */
package com.dangdang.buy2.widget.lottie;

import android.view.View;

import com.dangdang.core.log.ErrorReporter;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * A {@link View.OnClickListener} that uploads diagnostic data for the {@link LoadingErrorView} container.
 * 上传log事件处理
 */
@NBSInstrumented
public final class UploadClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Supplies the context and the upload view, which are the only container fields this listener
	 * uses.
	 */
	final LoadingErrorView container;

	UploadClickListener(LoadingErrorView container) {
		this.container = container;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 26659, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// When there is no network, nothing is disabled, so the user can tap again once connected.
		if (!NetworkUtils.isNetworkAvailable(container.context)) {
			ToastManager.getInstance(container.context).show("无网络，请检查您的网络设置", 2000);
		} else {
			container.uploadLogView.setEnabled(false);//点击一次 就设置不点击 防止再次点击
			ToastManager.getInstance(container.context).show("正在收集数据上传，请等待10秒钟......",
					10000);
			// The diagnostics are sent directly from this click handler with the container's
			// context. Nothing here waits for the result or reports its outcome.
			ErrorReporter.sendDiagnostics(container.context);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
