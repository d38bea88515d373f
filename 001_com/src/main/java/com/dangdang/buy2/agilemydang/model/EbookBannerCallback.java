/*
 * Completion callback for AgileEbookBannerModel's banner load. If no patch takes over and the
 * holder is not empty, it copies the banner, header and footer from the owner's request and then
 * calls onBannerData. The fields are set first, so the holder reads this load's values.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileComponentVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileEbookBannerVH;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EbookBannerCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileEbookBannerModel owner;

    EbookBannerCallback(AgileEbookBannerModel agileEbookBannerModel) {
        owner = agileEbookBannerModel;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6446,
                new Class[0], Void.TYPE).isSupported) {
            if (!(AgileUtils.isEmptyHolder((AgileComponentVH) owner.viewRef.get()))) {
                owner.item = owner.request.getBanner();
                owner.info = owner.request.getHeader();
                owner.extra = owner.request.getFooter();
                owner.viewRef.get().onBannerData(owner);
                // Cleared last, after the holder has run. When the holder is empty this line is
                // skipped and request stays set.
                owner.request = null;
            }
        }
    }
}
