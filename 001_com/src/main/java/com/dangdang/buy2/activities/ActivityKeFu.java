/*
 * Shows a customer-service screen with two buttons. Each tap logs the same tracking event and
 * opens the system dialer with one of two fixed numbers. onCreate sets the layout, init then finds
 * both buttons and registers this activity as their click listener, and onClick picks the number
 * by view id and hands it to dialPhone. The remaining lifecycle overrides only wrap the super
 * calls in NBS instrumentation calls.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ActivityKeFu extends NormalActivity implements View.OnClickListener {

	/**
	 * Static redirect handle passed to every PatchProxy.proxy call in this class, together with a
	 * distinct integer per method.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private final String telephone1 = "4005550123";
	private final String telephone2 = "055512345678";

	private Button telephoneButton1;
	private Button telephoneButton2;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		// When PatchProxy reports the call as supported, the layout and button setup are skipped,
		// but activityCreateEndIns still runs so the trace started above is closed.
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1988, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		// The layout must be set before init, or findViewById there returns null and
		// setOnClickListener throws.
		setContentView(R.layout.dd_kefu);
		init();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void init() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1989, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		setTitleInfo("客服热线");
		telephoneButton1 = (Button) findViewById(R.id.kefu_tele_1);
		telephoneButton2 = (Button) findViewById(R.id.kefu_tele_2);
		telephoneButton1.setOnClickListener(this);
		telephoneButton2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1990, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Views with any other id fall through and do nothing. Both buttons log identical event
		// codes, so the log alone does not tell which number was chosen.
		switch (v.getId()) {
			case R.id.kefu_tele_1:
				AppLogger.trackEvent(this, 1055, 4073, "", 0, 0);
				dialPhone(telephone1);
				break;
			case R.id.kefu_tele_2:
				AppLogger.trackEvent(this, 1055, 4073, "", 0, 0);
				dialPhone(telephone2);
				break;
		}
		// Reached on every path that did not return early, pairing with onClickEventEnter above.
		NBSActionInstrumentation.onClickEventExit();
	}

	private void dialPhone(String number) {
		if (PatchProxy.proxy(new Object[]{number}, this, changeQuickRedirect, false, 1991, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		try {
			Intent intent = new Intent();
			// ACTION_DIAL only opens the dialer with the number filled in and leaves the call to
			// the user.
			intent.setAction(Intent.ACTION_DIAL);
			// For the first button this builds the URI "tel:4005550123".
			intent.setData(Uri.parse("tel:" + number));
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Left empty because this screen handles no title-bar actions.
     */
    @Override
    public void setTitleOperate(TitleOperateSide side) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {

		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

}
