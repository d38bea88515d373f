/*
 * Handles the reply to a PayBackRequest. It sets the activity's showBackCart flag from the
 * returned orderIds, passes non-null ids to parseOrderIds, and then calls showBackDialog on both
 * paths, after the flag is set.
 */
package com.dangdang.buy2.paycenter;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.PayBackRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final DDPayCenterActivity activity;
    final PayBackRequest response;

    PayResponseCallback(final DDPayCenterActivity activity, final PayBackRequest response) {
        super();
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20526, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkResponse() && this.response.orderIds != null) {
            // The flag is true only for a response that passes checkResponse with a non-empty
            // orderIds. An empty value is still parsed but leaves the flag false.
            this.activity.showBackCart = (this.response.orderIds.length() != 0);
            this.activity.parseOrderIds(this.response.orderIds);
        }
        else {
            this.activity.showBackCart = false;
        }
        this.activity.showBackDialog();
    }
}
