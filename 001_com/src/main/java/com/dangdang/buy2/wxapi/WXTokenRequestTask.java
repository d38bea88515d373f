/*
 * Runs one blocking request off the UI thread and hands its reply to the WXEntryActivity handler
 * as a Message. The caller chooses the message code, which the handler uses to tell the token
 * reply from the user-info reply.
 */
package com.dangdang.buy2.wxapi;

import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WXTokenRequestTask implements Runnable {
    final WXEntryActivity activity;
    final String requestArg;
    public static ChangeQuickRedirect quickRedirect;
    final int messageWhat;

    WXTokenRequestTask(WXEntryActivity activity, String requestArg, int what) {
        this.activity = activity;
        this.requestArg = requestArg;
        this.messageWhat = what;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23166, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // fetchResponse blocks this thread; its result, even if empty, is always posted so the
        // handler can report the failure and finish the activity.
        String response = this.activity.fetchResponse(this.requestArg);
        Message msg = new Message();
        msg.obj = response;
        msg.what = this.messageWhat;
        this.activity.handler.sendMessage(msg);
    }
}
