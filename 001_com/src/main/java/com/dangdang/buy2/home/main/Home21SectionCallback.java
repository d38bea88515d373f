/*
 * Completes a section load for one banner header: it clears the header's loading flag, then on a
 * successful CmsIndexDataRequest passes getPageInfo to updateHeader.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.pit.HomeBannerInfo;
import com.dangdang.buy2.home.floor2.CmsIndexDataRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class Home21SectionCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeRedirect;
    final Home21Impl home;
    final HomeBannerInfo item;
    final CmsIndexDataRequest loader;

    Home21SectionCallback(Home21Impl home, HomeBannerInfo item, CmsIndexDataRequest loader) {
        this.home = home;
        this.item = item;
        this.loader = loader;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14139, new Class[0], Void.TYPE)
                .isSupported || home.view == null || item == null) {
            return;
        }
        // The flag is cleared before the response check, so after a failed request
        // HomeItemClickHandler can ask for this section again on a later click.
        item.loading = false;
        if (loader.checkResponse()) {
            home.view.updateHeader(loader.getPageInfo());
        }
    }

}
