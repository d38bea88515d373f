/*
 * Handles the answer to a want-read request. On success it flips the item's enabled flag and fades
 * the button. It shows the server's message as a toast either way, unless the holder's context is
 * null.
 */
package com.dangdang.buy2.homepage.viewholder;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.discovery.biz.richdiscovery.util.ViewAnimator;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WantReadRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final HomePageMomentWantReadVH viewHolder;
    final SetWantReadRequest request;

    WantReadRequestCallback(HomePageMomentWantReadVH viewHolder, SetWantReadRequest request) {
        this.viewHolder = viewHolder;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12300, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no context, no toast manager can be reached, so the response is dropped with no
        // state change.
        if (this.viewHolder.context == null) {
            return;
        }

        // Error code 0 counts as success. Only then is the stored state flipped, so a failed
        // request leaves the item and the button as they were.
        if (this.request.getErrorCode() == 0) {
            this.viewHolder.bookData.setActionEnabled(!this.viewHolder.bookData.isActionEnabled());
            // The fade flag is the negation of the new state: after a flip to enabled, false is
            // passed.
            ViewAnimator.fadeView(this.viewHolder.wantReadButton, !this.viewHolder.bookData.isActionEnabled());
        }
        // This runs on both success and failure, so the user always sees the request's message.
        ToastManager.getInstance(this.viewHolder.context).showText(this.request.getErrorMsg());
    }

}
