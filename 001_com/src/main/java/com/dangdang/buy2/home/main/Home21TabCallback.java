/*
 * Shows a lower-price product group for Home21Impl: after a successful ProductLowerPriceRequest,
 * the group from getLowerPriceData goes to showProductMore only when it is non-null and has
 * products.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.floor2.ProductLowerPriceRequest;
import com.dangdang.buy2.index.model.ProductGroup;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class Home21TabCallback implements ApiRequest2.RequestCallback {


    public static ChangeQuickRedirect changeRedirect;
    final Home21Impl home;
    final ProductLowerPriceRequest loader;

    Home21TabCallback(Home21Impl home, ProductLowerPriceRequest loader) {
        this.home = home;
        this.loader = loader;
    }

    @Override
    public final void callBack() {
        // Returns early when the Robust patch proxy reports the call handled or home.view is null.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14143, new Class[0], Void.TYPE)
                .isSupported || home.view == null) {
            return;
        }

        if (loader.checkResponse()) {

            ProductGroup group = loader.getLowerPriceData();
            // A null group, or one whose products list ListUtils reports empty, is dropped, so
            // showProductMore gets no empty group from here.
            if (group != null && !ListUtils.isEmpty(group.products))
                home.view.showProductMore(group);

        }
    }

}
