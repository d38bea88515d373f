/*
 * Handles the reply to a want-read request for a product in a rich detail. On error code 0 it
 * flips the item's wantRead flag, recomputes its like state and fades the second action button
 * according to the new flag. The server's message is shown as a toast in every case.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.discovery.biz.richdiscovery.util.ViewAnimator;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Callback for likes.
 */
public final class ProductFavoriteCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final RichDetailProductVH holder;
    final SetWantReadRequest request;

    ProductFavoriteCallback(RichDetailProductVH holder, SetWantReadRequest request) {
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28225, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null host context ends the callback before applyLikeState or the toast needs it.
        if (holder.hostContext == null) {
            return;
        }
        if (request.getErrorCode() == 0) {
            // The flag flips only after the server confirms, so a failed request leaves the button
            // as it was.
            holder.detailItem.wantRead = !holder.detailItem.wantRead;
            holder.detailItem.applyLikeState(holder.hostContext);
            // The negated new flag is passed, so wantRead true passes false.
            ViewAnimator.fadeView(holder.secondActionButton, !holder.detailItem.wantRead);
        }
        ToastManager.getInstance(holder.hostContext).showText(request.getErrorMsg());
    }
}
