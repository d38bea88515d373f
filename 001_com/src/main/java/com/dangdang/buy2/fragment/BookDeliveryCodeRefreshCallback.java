/*
 * Handles the refresh response using the same fragment request that the append callback reads. It
 * clears any error view, then either refreshes the header or shows the error again.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookDeliveryCodeRefreshCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final BookDeliveryCodeFragment fragment;

    BookDeliveryCodeRefreshCallback(BookDeliveryCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            // hideError runs before the outcome is known, so only the final branch leaves an error
            // visible.
            fragment.hideError();
            if (fragment.request.checkResponseAndShowMsg(fragment.getContext())) {
                fragment.refreshHeader();
            } else if (fragment.request.getErrorCode() == 100) {
                fragment.refreshHeader();
            } else {
                fragment.showError();
            }
        }
    }
}
