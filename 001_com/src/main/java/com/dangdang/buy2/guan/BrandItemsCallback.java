/*
 * Finishes the shop recommendation request started by GuanPresenter.onGuanShow. It clears the
 * floor's loading flag, stores any returned items on that floor's GuanInfo and pushes it to the
 * view, then asks the view to clear. Unlike the other callbacks, it reads the items without first
 * checking the response.
 */
package com.dangdang.buy2.guan;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ShopRecommendRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class BrandItemsCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GuanPresenter presenter;

    final GuanInfo info;

    final ShopRecommendRequest request;

    BrandItemsCallback(GuanPresenter presenter, GuanInfo info, ShopRecommendRequest request) {
        this.presenter = presenter;
        this.info = info;
        this.request = request;
    }

    @Override

    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11549, new Class[0], Void.TYPE).isSupported)
            return;

        // With no view attached nothing is touched, so isLoading stays true.
        if (presenter.view == null)
            return;

        info.isLoading=false;
        List<GuanInfo> items = request.getItems();

        if (items != null && !items.isEmpty()) {
            info.items = items;
            presenter.view.onGuanUpdate(info);
        }

        presenter.view.clear();

    }
}
