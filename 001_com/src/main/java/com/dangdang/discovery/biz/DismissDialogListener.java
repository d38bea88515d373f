/*
 * Closes the activity's delete confirmation dialog when the button it is bound to is pressed,
 * without sending any request or changing the baby data.
 */
package com.dangdang.discovery.biz;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//宝宝信息编辑点击取消事件

/**
 * 宝宝信息编辑点击取消事件
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final EditChildInfoActivity activity;

	DismissDialogListener(EditChildInfoActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public final void onClick(DialogInterface aDialog, int position) {
		if (PatchProxy.proxy(new Object[]{aDialog, position}, this, changeQuickRedirect, false, 25839, new Class[]{DialogInterface.class,
				Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Dismisses the dialog held by the activity rather than the DialogInterface passed in.
		activity.deleteDialog.dismiss();
	}
}
