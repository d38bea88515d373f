/*
 * Handles the reply to a delivery reminder submission. On a passing response it shows the
 * activity's reminder dialog with the tips from the request. Otherwise it shows a fixed toast. It
 * reaches the activity through the submit listener that created it.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.DeliveryCommitRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WarnGoodsSubmitCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final WarnGoodsSubmitClickListener submitter;
    final DeliveryCommitRequest request;

    WarnGoodsSubmitCallback(WarnGoodsSubmitClickListener submitter, DeliveryCommitRequest request) {
        this.submitter = submitter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5800, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            // The tips are read from the same request object whose response was just checked.
            this.submitter.activity.showWarnDialog(this.request.tips);
        } else {
            ToastManager.getInstance(this.submitter.activity.mContext).showText("目前不能催货，请耐心等待");
        }
    }
}
