/*
 * Runs on the adapter's handler after a confirm request returns, using the data captured by its
 * parent ConfirmResponseCallback. If the request passes checkResponseAndShowMsg, it shows a
 * success toast and notifies orderCallback. Then, unless skipNavigation is set, it launches the
 * after-sale support screen with the order id and list position.
 */
package com.dangdang.adapter;

import android.content.Intent;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.RXAllProductSaleSupportActivity;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmSuccessRunnable2 implements Runnable
{
	final ConfirmResponseCallback parent;
	ConfirmSuccessRunnable2(ConfirmResponseCallback parent) {
		this.parent = parent;
	}
    public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 842, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		// When the check fails, nothing else runs here; any message is left to
		// checkResponseAndShowMsg.
		if (this.parent.response.checkResponseAndShowMsg(this.parent.owner.context)) {
            ToastManager.getInstance(this.parent.owner.context).showWithDuration(this.parent.owner.context
                    .getString(R.string.confirm_success), 1);
			this.parent.owner.orderCallback.onConfirmSuccess();
			if (!this.parent.skipNavigation) {
				Intent localIntent = new Intent(this.parent.owner.context, RXAllProductSaleSupportActivity.class);
				localIntent.putExtra("OID", this.parent.orderId);
				localIntent.putExtra("isFromMyOrder", true);
				localIntent.putExtra("rxPosition", this.parent.position);
				this.parent.owner.activityLauncher.launch(localIntent);
			}
		}
	}
}
