/*
 * Handles the no-result response on the activity's delayHandler. It hides the loading dialog
 * first. Only if noResultRequest exists and passes checkResponseAndShowMsg does it hide the error
 * layout and send message 110 to delayHandler.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AdapterRefreshTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AdapterRefreshCallback callback;

    AdapterRefreshTask(AdapterRefreshCallback adapterRefreshCallback) {
        this.callback = adapterRefreshCallback;
    }

    @Override
    public void run() {
        boolean checkResponseAndShowMsg;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4241, new Class[0], Void.TYPE).isSupported) {
            this.callback.activity.dismissLoadingDialog();
            // A null request counts the same as a rejected response. Either way nothing more
            // happens, and the error layout is left as it was.
            if (this.callback.activity.noResultRequest == null || !this.callback.activity.noResultRequest.checkResponseAndShowMsg(this.callback.activity)) {
                checkResponseAndShowMsg = false;
            } else {
                checkResponseAndShowMsg = true;
            }
            if (checkResponseAndShowMsg) {
                this.callback.activity.dismissErrorLayout();
                this.callback.activity.delayHandler.sendEmptyMessage(110);
            }
        }
    }
}
