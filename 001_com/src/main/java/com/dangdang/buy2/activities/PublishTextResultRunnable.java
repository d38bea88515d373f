/*
 * Runs the outcome of a text publish request. It hides the loading bar, then on success shows a
 * toast, closes the activity and sends a reload broadcast; on failure it shows the server's error
 * message or a generic failure text.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishTextResultRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final PublishTextSubmitCallback owner;

    PublishTextResultRunnable(PublishTextSubmitCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4955, new Class[0], Void.TYPE).isSupported) {
            this.owner.activity.loadingBar.setVisibility(View.GONE);
            if (this.owner.response.checkResponse()) {
                ToastManager.getInstance(this.owner.activity).showResource(R.string.publish_success);
                this.owner.activity.finish();
                Intent broadcastIntent = new Intent("iwant_reload_action");
                // Limiting the broadcast to this app's package means only the app's own receivers
                // get the reload action.
                broadcastIntent.setPackage(this.owner.activity.getPackageName());
                this.owner.activity.sendBroadcast(broadcastIntent);
                return;
            }
            String errorMsg = this.owner.response.getErrorMsg();
            // An empty server message falls back to the publish_fail string resource.
            if (!CommonUtils.isEmptyString(errorMsg)) {
                ToastManager.getInstance(this.owner.activity).showText(String.valueOf(errorMsg));
            } else {
                ToastManager.getInstance(this.owner.activity).showResource(R.string.publish_fail);
            }
        }
    }
}
