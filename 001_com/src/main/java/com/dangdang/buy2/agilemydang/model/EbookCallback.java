/*
 * Completion callback for AgileEbookModel. When no patch takes over and the holder is not empty,
 * it moves items, message box, more-link, has-more flag, header and footer from the owner's loader
 * into the owner. It then calls onEbookData and clears request, so loadEbook can run again. If the
 * holder is empty, nothing is copied and request stays set.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileComponentVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileEbookVH;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EbookCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileEbookModel owner;

    EbookCallback(AgileEbookModel agileEbookModel) {
        owner = agileEbookModel;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6448,
                new Class[0], Void.TYPE).isSupported) {
            if (!(AgileUtils.isEmptyHolder((AgileComponentVH) owner.viewRef.get()))) {
                owner.items = owner.request.getItems();
                owner.detail = owner.request.getMsgBox();
                owner.label = owner.request.getMoreLink();
                owner.hasMore = owner.request.hasMsgBox();
                owner.info = owner.request.getHeader();
                owner.extra = owner.request.getFooter();
                owner.viewRef.get().onEbookData(owner);
                owner.request = null;
            }
        }
    }
}
