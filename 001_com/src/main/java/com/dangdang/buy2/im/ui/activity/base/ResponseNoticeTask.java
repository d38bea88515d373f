/*
 * Runnable that shows the message's response notice as a quick toast. It checks two patch hooks
 * first, its own run and the activity's hook for the notice handler. A patch on either one
 * replaces the toast.
 */
package com.dangdang.buy2.im.ui.activity.base;

import android.text.TextUtils;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.MessageHelper;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResponseNoticeTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ActivityMessageListener owner;

    final DDMessage message;

    ResponseNoticeTask(ActivityMessageListener owner, DDMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12656, new Class[0], void.class).isSupported) {
            return;
        }
        IMBaseActivity activity = owner.activity;
        DDMessage msg = message;
        // This second check passes the activity's changeQuickRedirect and the activity as target,
        // so the patch is looked up for the activity's notice method, not for this task.
        if (!PatchProxy.proxy(new Object[]{msg}, activity, IMBaseActivity.changeQuickRedirect, false, 12627, new Class[]{DDMessage.class},
                void.class).isSupported) {
            String responseNotice = MessageHelper.getResponseNotice(msg);
            // An empty or null notice produces no toast.
            if (!TextUtils.isEmpty(responseNotice)) {
                ToastManager.showQuick(responseNotice);
            }
        }
    }
}
