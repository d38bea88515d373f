/*
 * Fills one floor with recommended products. After a successful SearchRecommendRequest, its items
 * are converted with the floor's header text and stored on the floor, and the floor is passed to
 * addProduct.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.helper.RecommendConverter;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.recommend.request.SearchRecommendRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class Home21ProductCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeRedirect;
    final Home21Impl home;
    final BaseFloor item;
    final SearchRecommendRequest loader;

    Home21ProductCallback(Home21Impl home, BaseFloor item, SearchRecommendRequest loader) {
        this.home = home;
        this.item = item;
        this.loader = loader;
    }

    @Override
    public final void callBack() {
        // A null item stops here because the success path calls getHeaderText and setItems on it.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14140, new Class[0], Void.TYPE)
                .isSupported || home.view == null || item == null) {
            return;
        }

        if (loader.checkResponse()) {
            // Items are set before addProduct so the view receives an already filled floor; a
            // failed response leaves the floor unchanged.
            item.setItems(RecommendConverter.convert(loader.getItems(), item.getHeaderText()));
            home.view.addProduct(item);

        }

    }

}
