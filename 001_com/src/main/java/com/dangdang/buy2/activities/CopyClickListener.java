/*
 * Copies the dialog's content to the system clipboard as plain text labelled action, confirms with
 * a toast and closes the dialog.
 */
package com.dangdang.buy2.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 对话框里的点击响应.
 */
@NBSInstrumented
final public class CopyClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * 对话框
	 */
	final ActivityDialog dialog;
	
	CopyClickListener(ActivityDialog activityDialog){
		dialog=activityDialog;
	}

	@Override
	public final void onClick(View v) {
	    NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1945, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        ((ClipboardManager) dialog.dialogContext.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("action", dialog.content));
        ToastManager.getInstance(dialog.dialogContext).showText("复制成功");
        // The dialog closes only after the copy and the toast, so one click does all three, unless
        // a hot patch has taken over above.
        dialog.finish();
        NBSActionInstrumentation.onClickEventExit();
    }

}
