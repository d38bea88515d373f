/*
 * Callback for a free-pay apply request made from the order detail screen. On a good response it
 * stores the returned applyId on the activity. If the activity's target link still lacks an id, it
 * appends the applyId to that link. It then calls openRedOrderPage, which reads the updated
 * activity fields.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.FreePayApplyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareAssistCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final OrderDetailNewlyActivity activity;
    final FreePayApplyRequest response;

    ShareAssistCallback(OrderDetailNewlyActivity activity, FreePayApplyRequest response) {
        this.activity = activity;
        this.response = response;
    }


    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5727, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkResponse()) {
            // applyId is stored in redOrderStatus before the target is adjusted, so
            // openRedOrderPage sees both values.
            this.activity.redOrderStatus = this.response.applyId;
            // Completes the bare share-assist link with the returned apply id
            if (TextUtils.equals("shareassist://applyid=", this.activity.redOrderTarget)) {
                OrderDetailNewlyActivity orderDetailNewlyActivity = this.activity;
                orderDetailNewlyActivity.redOrderTarget = orderDetailNewlyActivity.redOrderTarget + this.response.applyId;
            }
            // Runs only after a good response; a failed check leaves redOrderStatus and
            // redOrderTarget unchanged and opens nothing.
            this.activity.openRedOrderPage();
        }
    }
}
