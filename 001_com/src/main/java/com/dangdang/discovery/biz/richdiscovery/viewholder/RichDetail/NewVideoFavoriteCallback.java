/*
 * Handles the reply to a want-read request for the product currently selected in a video detail.
 * On error code 0 it flips that product's wantRead flag, recomputes its like state and fades the
 * detail button according to the new flag. The server's message is shown in every case.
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
public final class NewVideoFavoriteCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final RichDetailNewVideoProductVH holder;
    final SetWantReadRequest request;

    NewVideoFavoriteCallback(RichDetailNewVideoProductVH holder, SetWantReadRequest request) {
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28214, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (holder.hostContext == null) {
            return;
        }
        if (request.getErrorCode() == 0) {
            // selectedProduct is read when the reply arrives, not captured when the request was
            // made.
            holder.selectedProduct.wantRead = !holder.selectedProduct.wantRead;
            holder.selectedProduct.applyLikeState(holder.hostContext);
            // The second argument is the negated new flag, so wantRead true passes false.
            ViewAnimator.fadeView(holder.detailButton, !holder.selectedProduct.wantRead);
        }
        ToastManager.getInstance(holder.hostContext).showText(request.getErrorMsg());
    }
}
