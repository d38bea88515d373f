/*
 * Handles completion of the gift card list request held by the fragment by appending its results
 * to the list. It stops when the fragment has no activity or the activity is finishing. It appends
 * when the response check passes or, after a failed check, when the error code is 100.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCardRefreshCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final GiftCardListFragment fragment;

    GiftCardRefreshCallback(final GiftCardListFragment giftCardListFragment) {
        this.fragment = giftCardListFragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10750, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returning here keeps results from being appended once the screen is detached or closing.
        if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
            return;
        }
        if (fragment.cardListRequest.checkResponseAndShowMsg(this.fragment.getContext())) {
            this.fragment.appendCardList(this.fragment.cardListRequest);
        } else if (this.fragment.cardListRequest.getErrorCode() != 100) {
        } else {
            // Error code 100 is the only failure for which the results are still appended. Any
            // other failing code does nothing.
            this.fragment.appendCardList(this.fragment.cardListRequest);
        }
    }
}
