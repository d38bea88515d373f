/*
 * Handles the result of the fragment's card list request. It clears any error state, then binds
 * the list on success or on error code 100, and otherwise shows the error view.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCardLoadCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardListFragment fragment;

    GiftCardLoadCallback(GiftCardListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12748, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is done once the activity is gone or finishing, so a late response cannot touch
        // a closing screen.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            // hideError runs before the outcome is known, so an earlier error view does not stay
            // up beside newly bound data.
            fragment.hideError();
            if (fragment.cardListRequest.checkResponseAndShowMsg(fragment.getContext())) {
                fragment.bindCardList(fragment.cardListRequest);
            } else if (fragment.cardListRequest.getErrorCode() == 100) {
                fragment.bindCardList(fragment.cardListRequest);
            } else {
                fragment.showError();
            }
        }
    }
}
