/*
 * Shows a two-button prompt built from fragment_bind_wx_bind and acts on the user's choice.
 * readArguments stores the BindLoginModel found under "userinfo". initViews finds both buttons,
 * and initListeners then makes this fragment their click handler, so initViews must run first.
 * Confirming logs an event and starts an asynchronous WeixinListRequest. Cancelling logs an event
 * and reports result 6 to the navigator.
 */
package com.dangdang.verify.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dangdang.business.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.verify.model.BindLoginModel;
import com.dangdang.verify.net.WeixinListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class BindWXBindFragment extends VerifyBaseFragment implements View.OnClickListener {
	/**
	 * Robust redirect checked at the top of each method here. When its result reports isSupported,
	 * the original body is skipped.
	 */
	public static ChangeQuickRedirect patchRedirect;
	private Button btnOk;

	private Button btnCancel;

	/**
	 * Stays null until readArguments runs. The cast throws ClassCastException if "userinfo" holds
	 * some other Serializable type.
	 */
	BindLoginModel bindLoginModel;

	@Override
	public final void initListeners() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39336, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		btnOk.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
	}

	@Override
	public final void readArguments(Bundle bundle) {
		if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 39337, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		// A missing "userinfo" key leaves the field null instead of throwing.
		bindLoginModel = (BindLoginModel) bundle.getSerializable("userinfo");
	}

	@Override
	public final void initViews(View view) {
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 39338, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		btnOk = view.findViewById(R.id.btn_ok);
		btnCancel = view.findViewById(R.id.btn_cancel);
	}

	@Override
	final int getLayoutId() {
		return R.layout.fragment_bind_wx_bind;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// The early-return path still closes the NBS click pair and reports the click to Sensors,
		// so enter and exit stay balanced.
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 39339, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		int id = view.getId();
		if (id == R.id.btn_ok) {
			AppLogger.logEvent(this.context, 1922, 6957, "", "", 0, "tab=\u8d26\u53f7\u7ed1\u5b9a");
			WeixinListRequest weixinListRequest = new WeixinListRequest(this.context);
			weixinListRequest.setShowToast(false);
			// The request finishes after onClick has returned. The callback gets both this
			// fragment and the request object, and each tap starts a new request.
			weixinListRequest.asyncJsonRequest(new BindWXBindCallback(BindWXBindFragment.this, weixinListRequest));
		} else if (id == R.id.btn_cancel) {
			AppLogger.logEvent(this.context, 1922, 6957, "", "", 0, "tab=\u653e\u5f03\u7ed1\u5b9a");
			// Only the result code is passed. navigator comes from VerifyBaseFragment.
			navigator.onResult(6, null);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
