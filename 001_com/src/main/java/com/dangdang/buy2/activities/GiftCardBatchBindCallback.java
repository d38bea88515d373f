/*
 * Applies the result of a GiftCardListRequest to GiftCardBatchBindActivity. On success the
 * returned cards replace the activity's giftCards list and are passed to the adapter. On failure
 * the error layout is shown along with a toast. The activity also finishes when the list comes
 * back empty or when the error code is 20229.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.GiftCardListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCardBatchBindCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardBatchBindActivity activity;
    final GiftCardListRequest request;

    GiftCardBatchBindCallback(GiftCardBatchBindActivity giftCardBatchBindActivity, GiftCardListRequest giftCardListRequest) {
        this.activity = giftCardBatchBindActivity;
        this.request = giftCardListRequest;
    }

    @Override
    public final void callBack() {
        // Skipped when PatchProxy handles the call or when the activity is no longer alive.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3365, new Class[0], Void.TYPE).isSupported && this.activity.isActivityAlive()) {
            this.activity.dismissErrorLayout();
            if (this.request.checkResponse()) {
                this.activity.giftCards = this.request.getGiftCards();
                if (ListUtils.isEmpty(this.activity.giftCards)) {
                    // finish() does not return from this method, so the adapter below still
                    // receives the empty list.
                    this.activity.finish();
                }
                this.activity.adapter.setData(this.activity.giftCards);
                return;
            }
            // Error code 20229 finishes the activity, but the error layout and the toast below
            // still run.
            if (this.request.getErrorCode() == 20229) {
                this.activity.finish();
            }
            this.activity.visibleErrorLayout();
            ToastManager.getInstance(this.activity.mContext).showText(this.request.getErrorMsg());
        }
    }
}
