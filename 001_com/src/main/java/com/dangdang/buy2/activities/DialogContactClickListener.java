/*
 * Click listener that acts on ActivityDialog's content according to its type. Type 0 opens the
 * dialer with content as the number. Type 1 opens a mail composer addressed to content, with a
 * fixed subject and an empty body. Both cases finish the dialog afterwards, and any other type
 * does nothing and leaves it open. Instrumentation enter and exit and click tracking bracket every
 * path.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * DialogContactClickListener
 * 根据类型拨打电话(0)或发送邮件(1)
 */
@NBSInstrumented
public final class DialogContactClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ActivityDialog dialog;

    DialogContactClickListener(ActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 3070, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Values other than 0 and 1 match no case, so the switch falls through with no action and
        // no finish.
        switch (this.dialog.type) {
            case 0:
                String phoneNumber = this.dialog.content;
                Intent dialIntent = new Intent("android.intent.action.DIAL");
                // String.valueOf turns a null content into the text "null", giving "tel:null".
                // Content "12345" gives "tel:12345".
                dialIntent.setData(Uri.parse("tel:" + String.valueOf(phoneNumber)));
                // startActivity throws when no app handles ACTION_DIAL. The catch shows a toast
                // instead of letting the click crash.
                try {
                    this.dialog.dialogContext.startActivity(dialIntent);
                } catch (Exception e) {
                    ToastManager.getInstance(this.dialog.dialogContext).show("不支持打电话");
                    e.printStackTrace();
                }
                // finish sits after the try, so the dialog closes whether the dialer opened or
                // not.
                this.dialog.finish();
                break;
            case 1:
                Intent mailIntent = new Intent("android.intent.action.SENDTO");
                // ACTION_SENDTO with a mailto: URI matches only apps that handle email.
                mailIntent.setData(Uri.parse("mailto:" + this.dialog.content));
                mailIntent.putExtra("android.intent.extra.SUBJECT", "致示例商城客服");
                mailIntent.putExtra("android.intent.extra.TEXT", "");
                // As with dialing, a missing mail app ends in a toast, and the dialog is still
                // finished below.
                try {
                    this.dialog.dialogContext.startActivity(mailIntent);
                } catch (Exception e) {
                    ToastManager.getInstance(this.dialog.dialogContext).show("不支持发送邮件");
                    e.printStackTrace();
                }
                this.dialog.finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
