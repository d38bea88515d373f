/*
 * Finishes the shop-service score request. Nothing happens if the activity is gone. A failed
 * response check calls the fragment's listener with true. Otherwise whether the shop has services
 * is passed to the fragment's shop-service visibility update.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WriteBookCommentDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final WriteBookCommentFragment fragment;
    final CommentRequest response;

    WriteBookCommentDataCallback(WriteBookCommentFragment fragment, CommentRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this,
                patchRedirect, false, 11300,
                new Class[0], Void.TYPE).isSupported) return;
        // The activity check comes first because the fragment's views are of no use without a live
        // activity.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;

        if (!response.checkResponseAndShowMsg()) {
            fragment.listener.onToggle(true);
        } else {
            // the shop service section is hidden or shown by whether the shop has services.
            final boolean willShowDeliveryDialog = ((CommentRequest.ShopServiceScoreRequest) response).hasServices();
            fragment.updateShopServiceVisibility(willShowDeliveryDialog);
        }
    }
}
