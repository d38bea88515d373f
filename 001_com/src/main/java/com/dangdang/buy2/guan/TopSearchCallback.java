/*
 * Handles the reply to GuanPresenter.onGuanHide. It takes the shop list from the response model,
 * converts it through GuanUtils.fromBangShops into GuanInfo rows tagged with the floor's
 * identification, and stores them on the floor if it had none. The view is cleared after every
 * reply that reaches it.
 */
package com.dangdang.buy2.guan;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.discovery.biz.home.model2.TopSearchModel;
import com.dangdang.helper.GuanUtils;
import com.dangdang.model.ShopMallData;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.BangShopRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TopSearchCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GuanPresenter presenter;

    final GuanInfo info;

    final BangShopRequest request;

    TopSearchCallback(GuanPresenter presenter, GuanInfo info, BangShopRequest request) {
        this.presenter = presenter;
        this.info = info;
        this.request = request;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11550, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter.view == null) {
            return;
        }

        info.isLoading=false;
        if (request.checkResponse()) {

            TopSearchModel shopModel = request.getShopModel();
            // A null model or an empty shop list skips the update but still reaches clear.
            if (shopModel != null) {
                List<ShopMallData> data = shopModel.mTopSearchItemList;

                if (data != null && data.size() > 0) {

                    List<GuanInfo> items = GuanUtils.fromBangShops(data, info.floorIdentification);

                    // Only a floor without items is filled and redrawn; an existing list is kept
                    // and no onGuanUpdate is sent.
                    if (info.items == null || info.items.isEmpty()) {

                        info.items = items;
                        presenter.view.onGuanUpdate(info);
                    }
                }
            }

        }
        presenter.view.clear();

    }
}
