/*
 * Finishes the book-comment submit request. Nothing happens if the activity is gone. A failed
 * response check calls the fragment's listener with true. Otherwise the request's satisfaction
 * result is passed to the fragment's shop-service visibility update.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.DeliverymanCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WriteBookCommentCommitCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final WriteBookCommentFragment fragment;
    final ApiRequest request;

    WriteBookCommentCommitCallback(WriteBookCommentFragment fragment, ApiRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11299, new Class[0], Void.TYPE)
                .isSupported)
            return;

        // The activity check comes first because the fragment's views are of no use without a live
        // activity.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;

        if (!request.checkResponseAndShowMsg()) {
            fragment.listener.onToggle(true);
        } else {
            // hasAllSatisfactions decides whether the shop service section is hidden.
            final boolean willShowDeliveryDialog = ((DeliverymanCommentRequest) request).hasAllSatisfactions();
            fragment.updateShopServiceVisibility(willShowDeliveryDialog);
        }
    }
}
