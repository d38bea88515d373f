/*
 * Handles completion of the fragment's list request. While the hosting activity is still alive, it
 * appends the request's gift cards to the fragment on success or when the error code is 100.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCardErrorCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardListFragment fragment;

    GiftCardErrorCallback(GiftCardListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12749, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A missing or finishing activity is skipped so that a closing screen's UI is not touched.
        // For any other error code nothing more happens here.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            if (fragment.listRequest.checkResponseAndShowMsg(fragment.getContext())) {
                fragment.appendGiftCards(fragment.listRequest);
            } else if (fragment.listRequest.getErrorCode() == 100) {
                fragment.appendGiftCards(fragment.listRequest);
            }
        }
    }
}
