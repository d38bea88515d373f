/*
 * Shows the top recommended product group: after a successful SearchRecommendRequest, the group
 * from getTopItem goes to showProduct when it is not null.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.index.model.ProductGroup;
import com.dangdang.buy2.recommend.request.SearchRecommendRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 读取推荐数据
 */
public final class Home21RecommendCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeRedirect;
    final Home21Impl home;
    final SearchRecommendRequest loader;

    Home21RecommendCallback(Home21Impl home, SearchRecommendRequest loader) {
        this.home = home;
        this.loader = loader;
    }

    @Override
    public final void callBack() {
        // Returns early when the Robust patch proxy reports the call handled or home.view is null.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14141, new Class[0], Void.TYPE)
                .isSupported || home.view == null) {
            return;
        }

        if (loader.checkResponse()) {
            ProductGroup group = loader.getTopItem();
            // On a failed response or a null top item showProduct is not called, so the view keeps
            // its previous content.
            if (group != null)
                home.view.showProduct(group);
        }

    }

}
