/*
 * Handles the reply to a want-read request for a new-book product. On error code 0 it flips the
 * item's wantRead flag, recomputes its like state, and switches the buy button's text and
 * background between the added and not-added resources. The server's message is then shown as a
 * toast whatever the code.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Callback for likes.
 */
public final class NewBookFavoriteCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final RichDetailNewBookProductVH holder;
    final SetWantReadRequest request;

    NewBookFavoriteCallback(RichDetailNewBookProductVH holder, SetWantReadRequest request) {
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28206, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null host context ends the callback before applyLikeState or the toast needs it.
        if (holder.hostContext == null) {
            return;
        }
        if (request.getErrorCode() == 0) {
            // The flag flips only after the server confirms, so a failed request leaves the button
            // unchanged.
            holder.detailItem.wantRead = !holder.detailItem.wantRead;
            holder.detailItem.applyLikeState(holder.hostContext);
            // Text and background both follow the new flag: wantRead true selects want_read_added
            // and bg_want_read_added.
            holder.buyButton.setText(holder.context.getResources().getString(holder.detailItem.wantRead ? DiscoveryResources.StringRes2.want_read_added : DiscoveryResources.StringRes2.want_read));
            holder.buyButton.setBackgroundResource(holder.detailItem.wantRead ? DiscoveryResources.DrawableRes2.bg_want_read_added : DiscoveryResources.DrawableRes2.bg_want_read);
        }
        // Reached on success and on failure alike.
        ToastManager.getInstance(holder.hostContext).showText(request.getErrorMsg());
    }
}
