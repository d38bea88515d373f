/*
 * Shows BangActivity's ranking data when message 100 arrives, as sent by BangResponseRunnable. The
 * data is parsed and shown only while the activity is resumed, bangRequest is non-null, and
 * checkResponseAndShowMsg passes once more here.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BangHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;

    final BangActivity activity;

    BangHandler(BangActivity bangActivity) {
        this.activity = bangActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 3370, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleMessage(message);
        if (message.what == 100 && this.activity.resumed && this.activity.bangRequest != null && this.activity.bangRequest.checkResponseAndShowMsg(this.activity)) {
            this.activity.parseBangData();
            this.activity.showBangData();
        }
    }
}
