/*
 * Handles the reply to a message-check request for the index activity's header and updates the tip
 * text view and its arrow from the response's message count and new-message flag. Nothing changes
 * if the activity is finishing or the response fails checkResponse. When there is a count, the
 * final layout step is left to a TipLayoutRunnable posted to the header container.
 */
package com.dangdang.buy2.index;

import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.MessageCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeaderTipCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityIndex activity;
    final MessageCheckRequest response;

    HeaderTipCallback(ActivityIndex activityIndex, MessageCheckRequest apiResponse5) {
        this.activity = activityIndex;
        this.response = apiResponse5;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15875, new Class[0], Void.TYPE).isSupported && !this.activity.isFinishing() && this.response.checkResponse()) {
            // An empty message hides the tip, and the arrow follows hasNewMessage. headerTipArrow is
            // null-checked on both branches.
            if (TextUtils.isEmpty(this.response.newMessageCount)) {
                this.activity.headerTipView.setVisibility(8);
                if (this.activity.headerTipArrow == null) {
                    return;
                }
                if (this.response.hasNewMessage) {
                    this.activity.headerTipArrow.setVisibility(0);
                } else {
                    this.activity.headerTipArrow.setVisibility(8);
                }
            } else {
                this.activity.headerTipView.setText(this.response.newMessageCount);
                // INVISIBLE (4) rather than GONE keeps the view in layout, so it gets a size while
                // still hidden. A view that is already VISIBLE is left as it is.
                if (this.activity.headerTipView.getVisibility() != 0) {
                    this.activity.headerTipView.setVisibility(4);
                }
                if (this.activity.headerTipArrow != null) {
                    this.activity.headerTipArrow.setVisibility(8);
                }
                // Posting runs the runnable after the pending layout pass, so the sizes it reads
                // are measured and not zero.
                this.activity.headerContainer.post(new TipLayoutRunnable(this));
            }
        }
    }
}
