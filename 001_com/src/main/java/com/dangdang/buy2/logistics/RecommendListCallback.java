/*
 * Handles the response to loadRecommendations. When there is a query view and at least one item,
 * it logs the page trace. Then, if a logistics view is attached, it refreshes map mode, selects
 * the first order package's route, shows the recommendation list and asks the presenter for an
 * exclusive product.
 */
package com.dangdang.buy2.logistics;

import com.dangdang.buy2.recommend.request.SearchRecommendRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendListCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final LogisticsPresenterImpl presenter;
    final SearchRecommendRequest request;

    RecommendListCallback(LogisticsPresenterImpl logisticsPresenterImpl, SearchRecommendRequest searchRecommendRequest) {
        this.presenter = logisticsPresenterImpl;
        this.request = searchRecommendRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17686, new Class[0], Void.TYPE).isSupported && this.presenter.hasQueryView() && !ListUtils.isEmpty(this.request.getItems())) {
            // Logged even when no logistics view is attached yet.
            AppLogger.logEvent(this.presenter.context, 1035, 6403, this.request.getPageTrace());
            if (this.presenter.view != null) {
                LogisticsPresenterImpl.refreshMapMode(this.presenter);
                LogisticsContract.LogisticsView w = this.presenter.view;
                if (w instanceof LogisticsContract.PackageListener) {
                    // The first order package's realPackageCode chooses the initially selected
                    // route, so the view gets a route, or null, before the list is shown.
                    LogisticsPresenterImpl logisticsPresenterImpl2 = this.presenter;
                    ((LogisticsContract.PackageListener) w).onPackageSelected(logisticsPresenterImpl2.findPackageInfo(logisticsPresenterImpl2.expressInfo.orderPackages.get(0).realPackageCode));
                }
                this.presenter.view.showRecommendations(this.request.getItems());
                // Runs last; it sends its own request only when needsRecommend is set and the
                // same-day check passes.
                this.presenter.refreshRecommendations();
            }
        }
    }
}
