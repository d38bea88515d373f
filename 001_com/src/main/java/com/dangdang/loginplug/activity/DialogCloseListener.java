/*
 * Close-button listener for WXBindActivity's tip dialog. When finishOnDismiss is true, it
 * dismisses activity.dialog and finishes the activity. When it is false, the click does nothing
 * beyond the instrumentation calls.
 */
package com.dangdang.loginplug.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 完善资料页面提示弹窗关闭按钮监听
 * 
 */
@NBSInstrumented
public final class DialogCloseListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final WXBindActivity activity;
	final boolean finishOnDismiss;

	DialogCloseListener(WXBindActivity activity, boolean finishOnDismiss) {
		this.activity = activity;
		this.finishOnDismiss = finishOnDismiss;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false,
				31285, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		if (finishOnDismiss) {
			// The activity's dialog field is read at click time, so this acts on whatever dialog
			// is stored there then.
			activity.dialog.dismiss();
			activity.finish();
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
