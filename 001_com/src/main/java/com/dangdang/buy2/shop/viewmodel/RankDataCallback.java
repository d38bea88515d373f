/*
 * Completes one of the two rank requests started by RankShareDataViewModel.loadRank. Each callback
 * stores its rank's products, page model and name in the view model's map under its key. The
 * callback that brings the shared completion count to two publishes whether either request
 * produced data, then resets the count and the flag for the next round.
 */
package com.dangdang.buy2.shop.viewmodel;

import com.dangdang.buy2.shop.model.DDShopRankModel;
import com.dangdang.buy2.shop.request.ShopRankRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RankDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RankShareDataViewModel viewModel;
    final ShopRankRequest request;
    final String rankKey;

    RankDataCallback(RankShareDataViewModel viewModel, ShopRankRequest request, String rankKey) {
        this.viewModel = viewModel;
        this.request = request;
        this.rankKey = rankKey;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23768, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Failed and empty responses are counted too, so a round still finishes when a request
        // brings nothing back.
        viewModel.completedCount++;
        if (request.checkResponse() && !ListUtils.isEmpty(request.getRankProducts())) {
            DDShopRankModel ddShopRankModel = new DDShopRankModel();
            ddShopRankModel.productList = request.getRankProducts();
            ddShopRankModel.pageModel = request.getPageModel();
            ddShopRankModel.rankName = request.getRankName();
            if (!ListUtils.isEmpty(request.getRankProducts())) {
                viewModel.hasData = true;
                viewModel.rankModels.put(rankKey, ddShopRankModel);
            }
        }
        // both rank requests have returned
        if (viewModel.completedCount == 2) {
            viewModel.completedCount = 0;
            viewModel.tabLiveData.dispatchValue(viewModel.hasData);
            viewModel.hasData = false;
        }
    }
}
