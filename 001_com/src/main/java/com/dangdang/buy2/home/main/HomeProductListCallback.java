/*
 * Shows the social-message product group for HomeImpl: after a successful SocialMessageRequest, a
 * non-null group from getSocialMessage goes to showRecommend.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.index.model.ProductGroup;
import com.dangdang.buy2.index.modules.SocialMessageRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeProductListCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeRedirect;
    final HomeImpl home;
    final SocialMessageRequest loader;

    HomeProductListCallback(HomeImpl home, SocialMessageRequest loader) {
        this.home = home;
        this.loader = loader;
    }

    @Override
    public final void callBack() {
        // Returns early when the Robust patch proxy reports the call handled or home.view is null.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14166, new Class[0], Void.TYPE)
                .isSupported || home.view == null) {
            return;
        }

        if (loader.checkResponse()) {

            ProductGroup group = loader.getSocialMessage();
            // A failed response or a null group leaves the view as it was.
            if (group != null)
                home.view.showRecommend(group);
        }
    }

}
