/*
 * Button listener for WXBindActivity's tip dialog that always dismisses activity.dialog. It
 * finishes the activity only when dismissOnly is false and finishActivity is true.
 */
package com.dangdang.loginplug.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 完善资料页面提示弹窗按钮点击监听
 * 
 */
@NBSInstrumented
public final class DialogDismissListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final WXBindActivity activity;
	final boolean dismissOnly;
	final boolean finishActivity;

	DialogDismissListener(WXBindActivity activity, boolean dismissOnly,
			boolean finish) {
		this.activity = activity;
		this.dismissOnly = dismissOnly;
		this.finishActivity = finish;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false,
				31284, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		activity.dialog.dismiss();
		// For (dismissOnly, finishActivity), only (false, true) finishes; (true, true), (false,
		// false) and (true, false) only dismiss.
		if (!dismissOnly && finishActivity) {
			activity.finish();
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
