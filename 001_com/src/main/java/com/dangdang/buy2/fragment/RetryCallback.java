/*
 * Callback for a RemoveCartItemsRequest made by ECardFragment. On a good response it reloads the
 * e-cards through activityHandler; otherwise it shows a "please try again later" toast.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.RemoveCartItemsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RetryCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Request.
     */
    final RemoveCartItemsRequest request;
    /**
     * The Fragment.
     */
    final ECardFragment fragment;

    /**
     * Instantiates a new Retry callback.
     *
     * @param fragment the fragment
     * @param request  the request
     */
    RetryCallback(ECardFragment fragment, RemoveCartItemsRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {

        // A patched version, if installed, replaces the whole callback.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10644, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens once the fragment has no activity or its activity is finishing, so
        // neither the reload nor the toast runs then.
        if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
            return;
        }
        // The response check chooses the branch.
        if (this.request.checkResponseAndShowMsg(this.fragment.context)) {
            // loadEcards receives activityHandler, the same handler ECardRefreshCallback posts to.
            this.fragment.loadEcards(this.fragment.activityHandler);
        } else {
            ToastManager.getInstance(this.fragment.context).showText("请稍后再试");
        }
    }
}
