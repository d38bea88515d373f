/*
 * Handles the reply to a set-want-read request for a rich-detail view holder. On success it flips
 * the item's want-read flag, recomputes its display values and restyles the button; in every case
 * where a context exists it toasts the server message.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WantReadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final RichDetailWantReadVH viewHolder;
    final SetWantReadRequest response;

    WantReadCallback(RichDetailWantReadVH richDetailWantReadVH, SetWantReadRequest setWantReadRequest) {
        this.viewHolder = richDetailWantReadVH;
        this.response = setWantReadRequest;
    }

    @Override
    public final void callBack() {
        // When a Robust patch reports it handled this call, the whole body is skipped.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28236, new Class[0], Void.TYPE).isSupported) {
            // A null context means no UI update and no toast.
            if (this.viewHolder.context != null) {
                // Only error code 0 counts as success; any other code leaves the state unchanged.
                if (this.response.getErrorCode() == 0) {
                    this.viewHolder.detailItem.wantRead = !this.viewHolder.detailItem.wantRead;
                    // The background, text and colour are derived from the flag, so they must be
                    // recomputed after the toggle and before the button reads them.
                    this.viewHolder.detailItem.applyWantReadState(this.viewHolder.context);
                    this.viewHolder.wantReadButton.setBackgroundResource(this.viewHolder.detailItem.wantReadBgRes);
                    this.viewHolder.wantReadButton.withText(this.viewHolder.detailItem.wantReadText).withTextColor(this.viewHolder.detailItem.wantReadTextColor).apply();
                }
                // Runs for both success and failure, showing whatever message the response
                // carries.
                ToastManager.getInstance(this.viewHolder.context).showText(this.response.getErrorMsg());
            }
        }
    }
}
