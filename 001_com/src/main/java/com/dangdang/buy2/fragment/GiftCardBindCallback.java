/*
 * Updates the gift card list's pending-binding tip from a finished response. On success it shows
 * or hides the fragment's tip view based on the unbound count, and on failure it shows the
 * response's error message as a toast. Each instance is built for one response.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.GiftCardResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCardBindCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardListFragment fragment;
    final GiftCardResponse response;

    GiftCardBindCallback(GiftCardListFragment listFragment, GiftCardResponse giftCardResponse) {
        fragment = listFragment;
        response = giftCardResponse;
    }

    @Override
    public final void callBack() {
        // When PatchProxy reports the call as handled, the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12742, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (response.checkResponse()) {
            if (fragment.bindTipView != null) {
                // A count of exactly "0" hides the tip (8 is View.GONE). Any other value, e.g.
                // "3", makes it visible (0) with the text "3张礼品卡待绑定". If the tip view is missing,
                // a successful response changes nothing.
                if ("0".equals(response.getUnboundCount())) {
                    fragment.bindTipView.setVisibility(8);
                } else {
                    fragment.bindTipView.setVisibility(0);
                    fragment.bindTipView.setText(response.getUnboundCount() + "张礼品卡待绑定");
                }
                return;
            }
        } else {
            ToastManager.showMessage(response.getErrorMsg());
            return;
        }
    }
}
