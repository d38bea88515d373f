/*
 * Opens a chat and has no screen of its own. onCreate reads the "settingid" extra, asks the chat
 * SDK's base instance to open the chat for it, and finishes at once. The other overrides only
 * report lifecycle steps to the monitoring agent.
 */
package cn.xiaoneng.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.xiaoneng.uiapi.Ntalker;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 打开指定客服组的聊天窗口后关闭自身
 * 
 */
@NBSInstrumented
public class PushActivity extends Activity {
	public NBSTraceUnit _nbs_trace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		intent.getStringExtra("activity");
		// A missing extra gives null, which is passed unchanged to startChat.
		String settingid = intent.getStringExtra("settingid");

		Ntalker.getBaseInstance().startChat(this, settingid, "", null);
		// Finishing right after startChat removes this activity, so leaving the chat does not come
		// back to an empty screen.
		this.finish();
		NBSTraceEngine.exitMethod();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onPostResume() {
		NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
		super.onPostResume();
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
