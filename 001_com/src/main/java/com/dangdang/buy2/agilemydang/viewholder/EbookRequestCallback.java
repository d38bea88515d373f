/*
 * Handles the reply to the PartInRequest that AgileEbookClickListener sends for tag 36. callBack
 * shows the request's error message, then asks the holder's ebookData to reload the floor by its
 * id. It reaches that holder through the owning listener.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import com.dangdang.buy2.agilemydang.floor.PartInRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EbookRequestCallback implements ApiRequest2.RequestCallback {
    final PartInRequest request;
    final AgileEbookClickListener owner;
    public static ChangeQuickRedirect patchRedirect;

    EbookRequestCallback(AgileEbookClickListener owner, PartInRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // an installed hot-fix patch handles the callback instead
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7732, new Class[0], void.class).isSupported) {
            return;
        }
        // No success check comes first; the text comes straight from getErrorMsg, and the
        // request's own toast was turned off when it was sent.
        ToastManager.showText(request.getErrorMsg());
        // Runs after the toast, reading floorId from the holder at reply time.
        owner.holder.ebookData.loadEbook(owner.holder.floorItem.floorInfo.floorId);
    }
}
