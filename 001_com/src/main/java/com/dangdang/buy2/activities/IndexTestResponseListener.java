/*
 * Receives the string reply of the test request posted by IndexTestClickListener and shows one of
 * three dialogs. They use the same layouts as the local path, but the reply's result text is the
 * message. The layout is chosen from the owning activity's mode at the moment the reply arrives.
 */
package com.dangdang.buy2.activities;

import com.android.volley.Response;
import com.android.volley.toolbox.ParsedResponse;
import com.dangdang.core.utils.CommonDialog.CommonDialogBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IndexTestResponseListener implements Response.Listener<ParsedResponse<String>> {
	public static ChangeQuickRedirect changeQuickRedirect;
	final IndexTestClickListener owner;
	
	IndexTestResponseListener(IndexTestClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onResponse(ParsedResponse<String> target) {
		if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5328, new Class[]{ParsedResponse.class},
				void.class).isSupported) {
			return;
		}
		// mode is read again here, not captured at click time. A click that took mode to 5 gives 5
		// % 3 = 2 and the two-button dialog, unless another click lands before the reply.
		switch (owner.activity.mode % 3) {
		case 0:
			dialog0(target);
			break;
		case 1:
			dialog1(target);
			break;
		case 2:
			dialog2(target);
			break;
		}
	}
	
	private void dialog0(ParsedResponse<String> target) {
		CommonDialogBuilder builder = new CommonDialogBuilder(
				owner.activity);
		builder.setTitle("未获得授权使用摄像头未获得授权使用摄像头");
		// The message is the parsed result string of the reply, in place of the fixed text used by
		// the local dialogs.
		builder.setMessage(target.result);
		builder.setNeutralButton("知道了", new ResponseKnownListener(this));
		builder.show();
	}
	
	private void dialog1(ParsedResponse<String> target) {
		CommonDialogBuilder builder = new CommonDialogBuilder(
				owner.activity);
		builder.setMessage(target.result);
		builder.setNeutralButton("确定", new ResponseConfirmListener(this));
		builder.show();
	}
	
	private void dialog2(ParsedResponse<String> target) {
		CommonDialogBuilder builder = new CommonDialogBuilder(
				owner.activity);
		builder.setMessage(target.result);
		builder.setPositiveButton("确定", new ResponseOkListener(this));
		builder.setNegativeButton("取消", new ResponseCancelListener(this));
		builder.show();
	}
}
