/*
 * Handles the reply to the paged goods request started by HomePresenter.loadPageItem. It writes
 * the products into the shared TabInfo and then shows either the event popup or the empty state.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.event.IndexSettings;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.component.TabInfo;
import com.dangdang.buy2.index.modules.TopSaleRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Description: 商品列表请求回调
 */
public final class GoodsCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HomePresenter home;
    final TabInfo frameData;
    final TopSaleRequest goodsRequest;
    final IndexSettings action;

    GoodsCallback(HomePresenter home, TabInfo frameData, TopSaleRequest goodsRequest, IndexSettings action) {
        this.home = home;
        this.frameData = frameData;
        this.goodsRequest = goodsRequest;
        this.action = action;
    }


    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15931, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The tab is unhidden before the response is checked, so it becomes visible whether the
        // load succeeds or fails.
        frameData.hidden = false;
        if (goodsRequest.checkResponse()) {
            List<ProductItem4> list = goodsRequest.getProducts();
            // Only a non-empty list replaces frameData.items. An empty or failed reply keeps the
            // previous items and shows the empty state instead.
            if (!ListUtils.isEmpty(list)) {
                frameData.items = list;
                // The presenter's view is null-checked on every branch before use.
                if (home.view != null) {
                    home.view.showEventPopup(action);
                }
            } else {
                if (home.view != null) {
                    home.view.showEmpty();
                }
            }
        } else {
            if (home.view != null) {
                home.view.showEmpty();
            }
        }
    }

}
