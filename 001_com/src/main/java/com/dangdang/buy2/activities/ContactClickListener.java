/*
 * Acts on the dialog's content according to its type. Type 0 opens the dialer with the content as
 * a phone number, and type 1 opens a mail composer addressed to it; in both cases the dialog then
 * closes. Any other type does nothing and leaves the dialog open.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.net.Uri;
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
final public class ContactClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * 对话框
	 */
	final ActivityDialog dialog;
	
	ContactClickListener(ActivityDialog activityDialog){
		dialog=activityDialog;
	}

	@Override
	public final void onClick(View v) {
	    NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1946, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (dialog.type) {
            case 0:
                String mobile = dialog.content;
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // For content 12345 the data becomes tel:12345; ACTION_DIAL only fills in the
                // number, and the user still places the call.
                intent.setData(Uri.parse("tel:" + mobile));
                try {
                    dialog.dialogContext.startActivity(intent);
                } catch (Exception e) {
                    ToastManager.getInstance(dialog.dialogContext).showText("不支持打电话");
                    e.printStackTrace();
                }
                dialog.finish();
                break;
            case 1:
                Intent data = new Intent(Intent.ACTION_SENDTO);
                data.setData(Uri.parse("mailto:" + dialog.content));
                data.putExtra(Intent.EXTRA_SUBJECT, "致当当客服");
                // The subject is fixed and the body empty; the mailto URI alone sets the
                // recipient.
                data.putExtra(Intent.EXTRA_TEXT, "");
                try {
                    dialog.dialogContext.startActivity(data);
                } catch (Exception e2) {
                    ToastManager.getInstance(dialog.dialogContext).showText("不支持发送邮件");
                    e2.printStackTrace();
                }
                dialog.finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
