/*
 * Completion callback for a BangShopListRequest that fills a TopSearchModel with shops. A valid,
 * non-empty response appends all shops to mTopSearchItemList and leaves mCountDownTimer at 0. A
 * failed or empty response sets it to 2, and the adapter row at the stored position is then
 * refreshed.
 */
package com.dangdang.adapter;

import com.dangdang.discovery.biz.home.model2.TopSearchModel;
import com.dangdang.model.ShopMallData;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.BangShopListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class TopSearchShopCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MallBangAdapter adapter;

    final BangShopListRequest request;
    final TopSearchModel model;
    final int position;

    TopSearchShopCallback(MallBangAdapter mallBangAdapter, BangShopListRequest bangShopListRequest, TopSearchModel topSearchModel, int i) {
        this.adapter = mallBangAdapter;
        this.request = bangShopListRequest;
        this.model = topSearchModel;
        this.position = i;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 578, new Class[0], Void.TYPE).isSupported) {
            if (this.request.checkResponse()) {
                this.model.mCountDownTimer = 0L;
                ArrayList<ShopMallData> shops = this.request.getShops();
                // Unlike the product callback, one shop is enough; only a null or empty list
                // counts as failure.
                if (shops == null || shops.size() <= 0) {
                    this.model.mCountDownTimer = 2L;
                } else {
                    // Shops are appended, so a second callback for the same model adds them again.
                    this.model.mTopSearchItemList.addAll(shops);
                }
            } else {
                this.model.mCountDownTimer = 2L;
            }
            // Called on every completed request, so the row redraws with either the new shops or
            // the failure state.
            this.adapter.notifyItemChanged(this.position);
        }
    }
}
