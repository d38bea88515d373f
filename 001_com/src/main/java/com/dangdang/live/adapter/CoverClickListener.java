/*
 * Handles a banner click by opening the entity's link through the URL dispatcher in the viewer
 * list adapter's context, and tags the route with a floor parameter built from the position.
 */
package com.dangdang.live.adapter;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.live.model.ViewerCoverLinkEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoverClickListener implements BannerAdapter.OnBannerClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ViewerListAdapter adapter;

    CoverClickListener(ViewerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(int position, ViewerCoverLinkEntity entity) {
        if (!PatchProxy.proxy(new Object[]{position, entity}, this, changeQuickRedirect, false, 30329,
                new Class[]{Integer.TYPE, ViewerCoverLinkEntity.class}, Void.TYPE).isSupported) {
            // For position 2 the appended parameter is "floor=LiveShowBanner-2"; entity must be
            // non-null because its link is read directly.
            UrlDispatcher.getInstance().route(this.adapter.getContext(), entity.getLink_url())
                    .appendParams("floor=LiveShowBanner-".concat(String.valueOf(position)));
        }
    }
}
