/*
 * Shows a confirm-or-decline prompt built from fragment_bind_wx_ready and passes the choice to the
 * navigator. initViews finds both buttons and initListeners makes this fragment their click
 * handler, so the views must be built first. The fragment reads no arguments. Confirming logs an
 * event and reports result 2. Declining logs an event and reports result 6. Neither passes any
 * data.
 */
package com.dangdang.verify.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dangdang.business.R;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class BindWXReadyFragment extends VerifyBaseFragment implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	private Button confirmButton;
	private Button cancelButton;

	@Override
	public final void initListeners() {
		// Here the body runs only when the redirect does not handle the call, which has the same
		// effect as the early returns in the other methods.
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39369, new Class[0], Void.TYPE).isSupported) {
			this.confirmButton.setOnClickListener(this);
			this.cancelButton.setOnClickListener(this);
		}
	}

	@Override
	public final void readArguments(Bundle bundle) {

	}

	@Override
	public final void initViews(View view) {
		if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 39370, new Class[]{View.class}, Void.TYPE).isSupported) {
			this.confirmButton = view.findViewById(R.id.btn_ok);
			this.cancelButton = view.findViewById(R.id.btn_cancel);
		}
	}

	@Override
	final int getLayoutId() {
		return R.layout.fragment_bind_wx_ready;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// The early-return path closes the NBS pair and reports the click to Sensors, the same as
		// the normal path does.
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 39371, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		int id = view.getId();
		if (id == R.id.btn_ok) {
			AppLogger.logEvent(this.context, 1920, 6957, "", "", 0, "tab=\u786e\u8ba4\u7ed1\u5b9a");
			// Passes only the result code.
			navigator.onResult(2, null);
		} else if (id == R.id.btn_cancel) {
			AppLogger.logEvent(this.context, 1920, 6957, "", "", 0, "tab=\u4e0b\u6b21\u518d\u8bf4");
			navigator.onResult(6, null);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
