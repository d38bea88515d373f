/*
 * Appends delivery codes from the fragment's shared request once the request completes, but only
 * while the host activity exists and is not finishing.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookDeliveryCodeCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final BookDeliveryCodeFragment fragment;

    BookDeliveryCodeCallback(BookDeliveryCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10407, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            // checkResponseAndShowMsg runs first on every call. When it returns false, an error
            // code of 100 still counts as a result worth appending.
            if (fragment.request.checkResponseAndShowMsg(fragment.getContext()) || fragment.request.getErrorCode() == 100) {
                fragment.appendDeliveryCodes(fragment.request);
            }
        }
    }
}
