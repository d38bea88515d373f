/*
 * Applies the result of a text publish, run from the handler that PublishTextCallback posts to. It
 * hides the loading bar first. On success it shows a toast, finishes the activity and broadcasts
 * "iwant_reload_action". On failure it shows the server's error message or a generic publish_fail
 * text.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishResultRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final PublishTextCallback parent;

    PublishResultRunnable(PublishTextCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6109, new Class[0], Void.TYPE).isSupported) {
            // 8 is View.GONE. The loading bar is hidden on both outcomes.
            this.parent.activity.loadingBar.setVisibility(8);
            if (this.parent.response.checkResponse()) {
                ToastManager.getInstance(this.parent.activity).showToast((int) R.string.publish_success);
                this.parent.activity.finish();
                // setPackage limits the reload broadcast to receivers in this app's own package.
                Intent intent = new Intent("iwant_reload_action");
                intent.setPackage(this.parent.activity.getPackageName());
                this.parent.activity.sendBroadcast(intent);
                return;
            }
            String msg = this.parent.response.getErrorMsg();
            // An empty error message from the response falls back to the publish_fail string.
            if (!StringUtils.isEmpty(msg)) {
                ToastManager.getInstance(this.parent.activity).showToast(String.valueOf(msg));
            } else {
                ToastManager.getInstance(this.parent.activity).showToast((int) R.string.publish_fail);
            }
        }
    }
}
