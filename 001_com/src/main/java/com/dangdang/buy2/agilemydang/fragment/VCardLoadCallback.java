/*
 * Applies a card-list response to the fragment. A first load also refreshes the header with the
 * formatted remaining value, and a failed first load shows the error view. A failed appended page
 * only clears the loading flag.
 */
package com.dangdang.buy2.agilemydang.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.GiftCardDdmoneyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VCardLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VCardFragment fragment;
    final GiftCardDdmoneyRequest response;
    final boolean append;

    VCardLoadCallback(VCardFragment fragment, GiftCardDdmoneyRequest response, boolean append) {
        this.fragment = fragment;
        this.response = response;
        this.append = append;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6315, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            // This is reset before the outcome is checked, so another page can be requested after
            // either success or failure.
            this.fragment.loadingMore = false;
            if (this.response.checkResponse()) {
                this.fragment.hideError();
                // Only a first load updates the header number. Appended pages leave the header as
                // it was.
                if (!this.append) {
                    VCardFragment.updateHeaderNumber(this.fragment, this.response.getFormattedRemainValue());
                }
                VCardFragment.setCardList(this.fragment, this.response.getDdmoneyList(), this.append);
            } else if (!this.append) {
                this.fragment.showError();
            }
        }
    }
}
