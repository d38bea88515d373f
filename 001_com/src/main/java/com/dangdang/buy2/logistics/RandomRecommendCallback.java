/*
 * Handles the response to refreshRecommendations by picking one random item from the returned list
 * and showing it as the query view's exclusive product. Nothing happens when the query view or
 * context is missing, when the response fails its check, or when the list is empty.
 */
package com.dangdang.buy2.logistics;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.recommend.request.SearchRecommendRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Random;

public final class RandomRecommendCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final LogisticsPresenterImpl presenter;
    final SearchRecommendRequest request;

    RandomRecommendCallback(LogisticsPresenterImpl logisticsPresenterImpl, SearchRecommendRequest searchRecommendRequest) {
        this.presenter = logisticsPresenterImpl;
        this.request = searchRecommendRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17687, new Class[0], Void.TYPE).isSupported && this.presenter.queryView != null && this.presenter.context != null && this.request.checkResponse()) {
            List<RecommendItem> recommendCards = this.request.getItems();
            if (!ListUtils.isEmpty(recommendCards)) {
                int size = recommendCards.size();
                // nextInt(size) returns a value from 0 to size - 1, e.g. 0 to 3 for four items.
                // Empty lists were excluded above, so size is at least 1 here.
                int index = new Random().nextInt(size);
                if (index >= 0 && index < size) {
                    RecommendItem item = recommendCards.get(index);
                    this.presenter.queryView.showExclusiveProduct(item);
                }
            }
        }
    }
}
