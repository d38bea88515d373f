/*
 * Handles the reply that loads sub-reasons for the reason at the fragment's selectedPosition. When
 * the reply has sub-reasons, the selector switches to listing them. When it has none, the chosen
 * top-level reason goes straight to the callback and the selector closes. A failed response
 * changes nothing.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.model.RXReverseReason;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ChildAddressRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RXSelectReasonCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXSelectAddressFragment fragment;
    final ChildAddressRequest response;

    RXSelectReasonCallback(RXSelectAddressFragment rXSelectAddressFragment, ChildAddressRequest childAddressRequest) {
        this.fragment = rXSelectAddressFragment;
        this.response = childAddressRequest;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11141, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkResponse()) {
            this.fragment.subReasons = this.response.getChildAddressList();
            // A null list and an empty list are both treated as having no sub-reasons.
            if (this.fragment.subReasons != null && this.fragment.subReasons.size() > 0) {
                this.fragment.mode = 5;
                this.fragment.currentTitle = String.valueOf(((RXReverseReason) this.fragment.reasons.get(this.fragment.selectedPosition)).title);
                this.fragment.adapter.items = this.fragment.subReasons;
                this.fragment.adapter.notifyDataSetChanged();
                // 0 is View.VISIBLE, so the back view is shown while the sub-reasons are listed.
                this.fragment.backView.setVisibility(0);
                return;
            }
            // Without sub-reasons, mode becomes 4 and the back view is hidden with 4, which is
            // View.INVISIBLE.
            this.fragment.mode = 4;
            this.fragment.backView.setVisibility(4);
            this.fragment.currentTitle = String.valueOf(((RXReverseReason) this.fragment.reasons.get(this.fragment.selectedPosition)).title);
            // The second argument is an empty string because no sub-reason was chosen, and
            // closeSelector runs only after the callback returns.
            this.fragment.callback.onReasonSelected(this.fragment.currentTitle, "");
            this.fragment.closeSelector();
        }
    }
}
