/*
 * Handles the response to a remind subscription request sent by
 * LiveAdvanceContentVH.requestRemind. When checkResponse passes, it sets the holder model's
 * remindStatus from the returned status and the requested direction, redraws the button and shows
 * the server's description. When checkResponse fails, nothing changes.
 */
package com.dangdang.live.viewholder;

import com.dangdang.live.request.MessageSubscriptionRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RemindCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LiveAdvanceContentVH viewHolder;
    final MessageSubscriptionRequest request;
    final boolean remind;

    RemindCallback(LiveAdvanceContentVH liveAdvanceContentVH, MessageSubscriptionRequest messageSubscriptionRequest, boolean remind) {
        this.viewHolder = liveAdvanceContentVH;
        this.request = messageSubscriptionRequest;
        this.remind = remind;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35886, new Class[0], Void.TYPE).isSupported && this.request.checkResponse()) {
            int status = this.request.getStatus();
            // Status 1 applies the requested change, so remind true stores 1 and false stores 0.
            // Status 2 stores 1 whatever was requested. Any other status leaves remindStatus alone
            // but still shows the toast.
            if (status == 1) {
                if (this.remind) {
                    this.viewHolder.model.remindStatus = 1;
                } else {
                    this.viewHolder.model.remindStatus = 0;
                }
                this.viewHolder.updateRemindButton(this.viewHolder.model.remindStatus);
            } else if (status == 2) {
                this.viewHolder.model.remindStatus = 1;
                this.viewHolder.updateRemindButton(this.viewHolder.model.remindStatus);
            }
            this.viewHolder.showToast(this.request.getDesc());
        }
    }
}
