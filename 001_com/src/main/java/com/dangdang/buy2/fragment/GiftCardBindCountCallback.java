/*
 * Updates the gift card list's pending-binding label from the response of an unactivated-amount
 * request. On success the label is hidden when the count is "0" and otherwise shows the count with
 * a fixed suffix. On failure the request's error message appears as a quick toast.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.UnActiveAmountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCardBindCountCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final UnActiveAmountRequest response;
    final GiftCardListFragment fragment;

    GiftCardBindCountCallback(final GiftCardListFragment giftCardListFragment, final UnActiveAmountRequest request) {
        this.fragment = giftCardListFragment;
        this.response = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10743, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (response.checkResponse()) {
            // If the label view does not exist yet, the successful response is dropped without
            // touching the UI.
            if (this.fragment.batchBindView == null) {
                return;
            }
            // The count is compared as text, so only exactly "0" hides the label and a value such
            // as "00" would still show it.
            if ("0".equals(this.response.getDdbUnActiveCount())) {
                this.fragment.batchBindView.setVisibility(View.GONE);
                return;
            }
            this.fragment.batchBindView.setVisibility(View.VISIBLE);
            // A count of "3" makes the label read "3" followed by the fixed suffix.
            this.fragment.batchBindView.setText(this.response.getDdbUnActiveCount() + "\u5f20\u793c\u54c1\u5361\u5f85\u7ed1\u5b9a");
        } else {
            ToastManager.showQuick(this.response.getErrorMsg());
        }
    }
}
