/*
 * Handles the reply to the gift-card list request for GiftCardBatchBindActivity. On success it
 * stores the returned cards in the activity's giftCards and passes them to cardAdapter. On failure
 * it shows the error layout and a toast. The callback keeps the request object it was sent with,
 * so it reads the response straight from that request.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.GiftCardListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BatchBindCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftCardBatchBindActivity activity;
    final GiftCardListRequest request;

    BatchBindCallback(GiftCardBatchBindActivity activity2, GiftCardListRequest request2) {
        this.activity = activity2;
        this.request = request2;
    }

    @Override
    public final void callBack() {
        // PatchProxy.proxy lets a registered ChangeQuickRedirect take over this method; when it
        // reports isSupported, nothing below runs.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4475, new Class[0], Void.TYPE).isSupported) {
            // The reply can arrive after the screen has gone, so no UI is touched while isActive()
            // is false.
            if (this.activity.isActive()) {
                this.activity.dismissErrorLayout();
                if (this.request.checkResponse()) {
                    this.activity.giftCards = this.request.getCards();
                    // An empty or null card list finishes the activity, and the adapter is still
                    // handed that list on the next step.
                    if (ListUtils.isEmpty(this.activity.giftCards)) {
                        this.activity.finish();
                    }
                    this.activity.cardAdapter.setCards(this.activity.giftCards);
                    return;
                }
                // Error code 20229 finishes the activity. The error layout and toast still follow,
                // for that code and for every other failure.
                if (this.request.getErrorCode() == 20229) {
                    this.activity.finish();
                }
                this.activity.visibleErrorLayout();
                ToastManager.getInstance(this.activity.mContext).show(this.request.getErrorMsg());
            }
        }
    }
}
